// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: what a native ad carries.
package com.qq.e.comm.pi;

public interface AdData {

    int getAdPatternType();

    String getTitle();

    String getDesc();

    <T> T getProperty(Class<T> type);

    String getECPMLevel();

    int getVideoDuration();

    interface VideoPlayer {

        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
