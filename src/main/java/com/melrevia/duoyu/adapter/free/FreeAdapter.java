/*
 * Binds free-home banner items to a data-binding layout and shows each banner's image, clipped to
 * a circle, in the binding's ivTask view. The activity is kept as a field when the adapter is
 * built.
 */
package com.melrevia.duoyu.adapter.free;

import android.app.Activity;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.free.FreeHomeBean;
import com.melrevia.duoyu.databinding.ItemFreeBinding;
import com.melrevia.duoyu.utils.GlideUtil;

import me.jingbin.bymvvm.adapter.BaseBindingAdapter;
import me.jingbin.bymvvm.adapter.BaseBindingHolder;

public class FreeAdapter extends BaseBindingAdapter<FreeHomeBean.ActiveBannerListBean, ItemFreeBinding> {
    private Activity activity;

    public FreeAdapter(Activity activity) {
        super(R.layout.item_free);
        this.activity = activity;
    }

    @Override
    protected void bindView(BaseBindingHolder baseBindingHolder, FreeHomeBean.ActiveBannerListBean freeBean, final ItemFreeBinding binding, final int position) {
        // A null item leaves ivTask untouched, so a recycled row keeps whatever image it showed
        // before.
        if (freeBean != null) {
            GlideUtil.displayCircle(binding.ivTask, freeBean.getImg_url(), 20);
        }
    }


}
