// Replacement of me.jingbin.sbanner's SBannerViewHolder, written from the app's callers:
// makes one banner page (createView) and fills it with the item at its position (onBind).
package me.jingbin.sbanner.holder;

import android.content.Context;
import android.view.View;

public interface SBannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
