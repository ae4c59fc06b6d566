/*
 * Shows one invited friend per item_me_my_friend row, with avatar, user name and join time taken
 * from MyFriendBean.ListBean. The same adapter serves whichever of the activated or
 * not-yet-activated lists it is given.
 */
package com.melrevia.duoyu.adapter.me;

import android.app.Activity;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.me.MyFriendBean;
import com.melrevia.duoyu.databinding.ItemMeMyFriendBinding;
import com.melrevia.duoyu.utils.GlideUtil;

import me.jingbin.bymvvm.adapter.BaseBindingAdapter;
import me.jingbin.bymvvm.adapter.BaseBindingHolder;

/**
 * 我的好友：已激活 / 未激活的好友
 */
public class MyFriendAdapter extends BaseBindingAdapter<MyFriendBean.ListBean, ItemMeMyFriendBinding> {

    public MyFriendAdapter(Activity activity) {
        super(R.layout.item_me_my_friend);
    }

    @Override
    protected void bindView(BaseBindingHolder baseBindingHolder, MyFriendBean.ListBean bean, ItemMeMyFriendBinding binding, int position) {
        // Null entries are skipped, so the row keeps its previous views.
        if (bean != null) {
            GlideUtil.displayCircle(binding.ivPhoto, bean.getUser_picture(), 30);
            binding.tvUsername.setText(bean.getUser_name());
            binding.tvTime.setText(bean.getCreate_time());
        }
    }
}
