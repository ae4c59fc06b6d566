// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: the SDK's entry point.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
