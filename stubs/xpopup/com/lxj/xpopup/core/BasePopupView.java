// Replacement of com.lxj.xpopup's BasePopupView, written from the app's callers: show() lays the popup over its
// Activity as a full-screen dimmed layer added to the activity's content view (so activity.findViewById finds
// the popup's views), inflating getImplLayoutId() into it and calling onCreate() the first time;
// dismiss() takes it away again and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    /** XPopup.Builder 给的选项 */
    public PopupInfo popupInfo;
    private View contentView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        // 遮罩挡住下面的界面
        setClickable(true);
    }

    protected abstract int getImplLayoutId();

    /** 弹窗内容在遮罩中的位置 */
    protected abstract void placeContent(LayoutParams params, PopupInfo info);

    /** 内容第一次生成后调用一次 */
    protected void onCreate() {
    }

    /** 内容的最大宽度（像素），0 为不限 */
    protected int getMaxWidth() {
        return 0;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        boolean first = contentView == null;
        if (first) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams params = (LayoutParams) contentView.getLayoutParams();
            placeContent(params, popupInfo);
            addView(contentView, params);
        }
        ViewGroup host = findActivity(getContext()).findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (first) {
            onCreate();
        }
        // In this stub only ScaleAlphaFromCenter is animated, and every other PopupAnimation shows
        // the content at once. XPopup plays its other popup animations as well.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            contentView.setScaleX(0.8f);
            contentView.setScaleY(0.8f);
            contentView.setAlpha(0f);
            contentView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // The layer is removed at once, with no exit animation. XPopup plays the popup's dismiss
        // animation before it takes the popup away.
        contentView.animate().cancel();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        int maxWidth = getMaxWidth();
        if (maxWidth > 0 && MeasureSpec.getSize(parentWidthMeasureSpec) > maxWidth) {
            parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(parentWidthMeasureSpec));
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
