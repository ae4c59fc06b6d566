/*
 * Shows a centered popup with an auto-playing banner of prize images taken from the PopupPrizeBean
 * list passed to the constructor. onCreate wires the close and confirm buttons, then hands the
 * list to setBannerData. setBannerData hides the banner when the list is null or empty and
 * otherwise sets it up once through showBannerView. Tapping confirm or any banner image dismisses
 * the dialog and posts the same RxBusBaseMessage with code 2 under key 0, so bus listeners get one
 * event whichever way the user accepts.
 */
package com.melrevia.duoyu.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.PopDialogBean;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.PerfectClickListener;

import java.util.List;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.sbanner.SBannerView;
import me.jingbin.sbanner.config.ScaleRightTransformer;
import me.jingbin.sbanner.holder.SBannerViewHolder;

/**
 * 活动
 */
public class ActivityDialog extends CenterPopupView {
    /**
     * Guards the one-time banner setup. It stays false until showBannerView has configured and
     * started the banner; after that, further calls only pass new data to update.
     */
    private boolean isLoadBanner = false;
    private FragmentActivity activity;
    private SBannerView mBanner;
    /**
     * Held from construction until onCreate and may be null, which setBannerData treats like an
     * empty list.
     */
    private List<PopDialogBean.PopupPrizeBean> mData;

    public ActivityDialog(FragmentActivity activity , List<PopDialogBean.PopupPrizeBean> mData) {
        super(activity);
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.tv_ok).setOnClickListener(view -> {
            dismiss();
            // Posted after dismiss and identical to the message sent from the banner image tap in
            // CustomViewHolder.onBind.
            RxBus.getDefault().post(0,new RxBusBaseMessage(2, ""));
        });

        // Must be assigned before setBannerData, because both banner methods use mBanner.
        mBanner = findViewById(R.id.banner);
        setBannerData(mData);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    private void setBannerData(List<PopDialogBean.PopupPrizeBean> banners) {
        //如果头部banner获取后台数据为空的话，就隐藏头部视图
        if (banners != null && banners.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            showBannerView(banners);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 显示banner
     */
    private void showBannerView(List<PopDialogBean.PopupPrizeBean> banners) {
        if (!isLoadBanner) {
            // The delay is 5 * 1000 = 5000 ms between pages, and setPages gives each page its own
            // new CustomViewHolder.
            mBanner.setIndicatorRes(R.drawable.banner_red, R.drawable.banner_grey)
                    .setBannerAnimation(ScaleRightTransformer.class)
                    .setDelayTime(5 * 1000)
                    .setPages(banners, () -> new CustomViewHolder())
                    .start();
            mBanner.startAutoPlay();
            isLoadBanner = true;
        } else {
            mBanner.update(banners);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_activity;
    }


    /**
     * Builds one banner page: createView inflates the item layout and keeps its ImageView, which
     * onBind then fills for the given item. A null item leaves the page with no image and no click
     * handler.
     */
    class CustomViewHolder implements SBannerViewHolder<PopDialogBean.PopupPrizeBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_imgpop_item, null);
            imageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, PopDialogBean.PopupPrizeBean data) {
            if (data != null) {
                GlideUtil.displayCircle(imageView,data.getPrize_img(),20);
                imageView.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // This dismiss closes the enclosing ActivityDialog.
                        dismiss();
                        RxBus.getDefault().post(0,new RxBusBaseMessage(2, ""));
                    }
                });
            }
        }
    }
}
