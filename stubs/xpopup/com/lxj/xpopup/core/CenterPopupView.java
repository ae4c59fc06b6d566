// Replacement of com.lxj.xpopup's CenterPopupView, written from the app's callers: a popup whose content
// (getImplLayoutId()) sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params, PopupInfo info) {
        params.gravity = Gravity.CENTER;
    }
}
