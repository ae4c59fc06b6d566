// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: the view of a native ad.
// The stand-in never fills a native ad, so none is made here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    private final AdData boundData;

    public NativeExpressADView(Context context, AdData boundData) {
        super(context);
        this.boundData = boundData;
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void preloadVideo() {
    }

    /**
     * The SDK answers with onRenderSuccess or onRenderFail; here neither comes.
     */
    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
