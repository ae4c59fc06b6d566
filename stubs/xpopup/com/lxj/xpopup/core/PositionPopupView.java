// Replacement of com.lxj.xpopup's PositionPopupView, written from the app's callers: a popup whose content
// (getImplLayoutId()) sits offsetY pixels from the top, centred across when isCenterHorizontal.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params, PopupInfo info) {
        params.gravity = Gravity.TOP | (info.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.topMargin += info.offsetY;
    }
}
