// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: the ad pattern the app tests for.
package com.qq.e.comm.constants;

public class AdPatternType {

    public static final int NATIVE_VIDEO = 2;
}
