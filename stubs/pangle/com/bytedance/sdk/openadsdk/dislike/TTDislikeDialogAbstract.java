// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: the base of an app's own dislike
// dialog, given to TTNativeExpressAd.setDislikeDialog().
package com.bytedance.sdk.openadsdk.dislike;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
