/*
 * Binds welfare items that can be exchanged for coins into item_welfare_article rows, showing the
 * image, title, coin price and required activeness of each ArticleArrBean.
 */
package com.melrevia.duoyu.adapter.welfare;

import androidx.fragment.app.FragmentActivity;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.databinding.ItemWelfareArticleBinding;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.viewmodel.welfare.WelfareViewModel;

import me.jingbin.bymvvm.adapter.BaseBindingAdapter;
import me.jingbin.bymvvm.adapter.BaseBindingHolder;

/**
 * 福利列表：可用金币兑换的物品（点击由 WelfareChildFragment 处理）
 */
public class ArticleAdapter extends BaseBindingAdapter<ArticleBean.ArticleArrBean, ItemWelfareArticleBinding> {

    public ArticleAdapter(FragmentActivity activity, WelfareViewModel viewModel) {
        super(R.layout.item_welfare_article);
    }

    @Override
    protected void bindView(BaseBindingHolder baseBindingHolder, ArticleBean.ArticleArrBean bean, ItemWelfareArticleBinding binding, int position) {
        if (bean != null) {
            GlideUtil.displayCircle(binding.ivArticle, bean.getImg_url(), 10);
            binding.tvTitle.setText(bean.getTitle());
            // Both values are strings from the bean and are joined to fixed text as they are, e.g.
            // point "200" gives "200金币" and need_active "5" gives "活跃度5".
            binding.tvPoint.setText(bean.getPoint() + "金币");
            binding.tvNeedActive.setText("活跃度" + bean.getNeed_active());
        }
    }
}
