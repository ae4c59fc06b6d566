/*
 * Fills strategy article rows from ArticleBean.ArticleArrBean and decides for each row whether to
 * show the watch-video tag. The tag depends on both the article's tag field and the app-wide
 * switch read from AppConfigUtil.getOpenGG at bind time, so a change of that switch reaches rows
 * as they are rebound.
 */
package com.melrevia.duoyu.adapter.strategy;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.databinding.ItemStrategyBinding;
import com.melrevia.duoyu.utils.GlideUtil;

import me.jingbin.bymvvm.adapter.BaseBindingAdapter;
import me.jingbin.bymvvm.adapter.BaseBindingHolder;

/**
 * 攻略文章列表：tag 1 普通文章，tag 2/3 看视频领金币后阅读
 */
public class StrategyAdapter extends BaseBindingAdapter<ArticleBean.ArticleArrBean, ItemStrategyBinding> {

    public StrategyAdapter(FragmentActivity activity) {
        super(R.layout.item_strategy);
    }

    @Override
    protected void bindView(BaseBindingHolder baseBindingHolder, ArticleBean.ArticleArrBean bean, ItemStrategyBinding binding, int position) {
        if (bean != null) {
            GlideUtil.displayCircle(binding.ivArticle, bean.getImg_url(), 10);
            binding.tvTitle.setText(bean.getTitle());
            binding.tvDesc.setText(bean.getDesc());
            // Tag 2 or 3 with the switch at 1 shows the label; tag 1, or any switch value other
            // than 1, hides it.
            if (bean.getTag() != 1 && AppConfigUtil.getOpenGG() == 1) {
                binding.tvTag.setText("看视频领金币");
                binding.tvTag.setVisibility(View.VISIBLE);
            } else {
                // The label is hidden explicitly because rows are recycled, and a label shown for
                // an earlier item would otherwise stay visible.
                binding.tvTag.setVisibility(View.GONE);
            }
        }
    }
}
