// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: the dislike callbacks of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
