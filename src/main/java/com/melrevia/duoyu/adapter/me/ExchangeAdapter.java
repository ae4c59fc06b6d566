/*
 * Binds each exchange record from ExchangeBean.ListBean onto one item_me_exchange row: the image
 * goes through GlideUtil.displayCircle, and the title, status tip and creation time are set as
 * plain text. The layout id is fixed in the constructor, and the base adapter calls bindView once
 * for each position it shows.
 */
package com.melrevia.duoyu.adapter.me;

import android.app.Activity;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.me.ExchangeBean;
import com.melrevia.duoyu.databinding.ItemMeExchangeBinding;
import com.melrevia.duoyu.utils.GlideUtil;

import me.jingbin.bymvvm.adapter.BaseBindingAdapter;
import me.jingbin.bymvvm.adapter.BaseBindingHolder;

/**
 * 兑换记录
 */
public class ExchangeAdapter extends BaseBindingAdapter<ExchangeBean.ListBean, ItemMeExchangeBinding> {

    public ExchangeAdapter(Activity activity) {
        super(R.layout.item_me_exchange);
    }

    @Override
    protected void bindView(BaseBindingHolder baseBindingHolder, ExchangeBean.ListBean bean, ItemMeExchangeBinding binding, int position) {
        // A null entry is skipped, so a recycled row keeps whatever it showed before.
        if (bean != null) {
            GlideUtil.displayCircle(binding.ivArticle, bean.getImg_url(), 10);
            binding.tvTitle.setText(bean.getTitle());
            binding.tvTip.setText(bean.getTip());
            binding.tvTime.setText(bean.getCreate_time());
        }
    }
}
