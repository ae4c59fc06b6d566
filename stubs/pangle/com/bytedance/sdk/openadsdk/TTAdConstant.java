// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: its constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
