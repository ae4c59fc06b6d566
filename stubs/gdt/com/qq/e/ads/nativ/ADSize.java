// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: the size asked for a native ad (dp).
package com.qq.e.ads.nativ;

public class ADSize {

    public ADSize(int width, int height) {
    }
}
