/*
 * Renders newcomer and daily task rows from MeHomeBean.TaskListBean into item_me_home and only
 * displays data. Each bound row gets an image, a title, a reward label built from reward_num, and
 * a status word derived from task_status.
 */
package com.melrevia.duoyu.adapter.me;

import androidx.fragment.app.FragmentActivity;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.me.MeHomeBean;
import com.melrevia.duoyu.databinding.ItemMeHomeBinding;
import com.melrevia.duoyu.utils.GlideUtil;

import me.jingbin.bymvvm.adapter.BaseBindingAdapter;
import me.jingbin.bymvvm.adapter.BaseBindingHolder;

/**
 * 我的：新手任务 / 日常任务（点击由 MeFragment 按 key 处理）
 */
public class MeHomeAdapter extends BaseBindingAdapter<MeHomeBean.TaskListBean, ItemMeHomeBinding> {

    public MeHomeAdapter(FragmentActivity activity) {
        super(R.layout.item_me_home);
    }

    @Override
    protected void bindView(BaseBindingHolder baseBindingHolder, MeHomeBean.TaskListBean bean, ItemMeHomeBinding binding, int position) {
        if (bean != null) {
            GlideUtil.displayCircle(binding.ivTask, bean.getImg_url(), 20);
            binding.tvTitle.setText(bean.getTitle());
            // The number is wrapped in fixed text, e.g. a reward of 50 is shown as "+50金币".
            binding.tvReward.setText("+" + bean.getReward_num() + "金币");
            // Only status 3 reads as done; every other value, including 1 and 2, shows the to-do
            // label.
            binding.tvStatus.setText(bean.getTask_status() == 3 ? "已完成" : "去完成");
        }
    }
}
