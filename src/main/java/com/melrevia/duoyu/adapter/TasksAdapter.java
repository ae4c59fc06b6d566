/*
 * Shows the task rows of a gift screen, each with a logo, a title, a progress count and a button
 * that is either done or actionable. A tap on an open task starts one of several flows, chosen by
 * the task type: a sign dialog, a share panel, a bus message, or a rewarded video from one of two
 * ad managers. The adapter is itself the VideoCallBack for those flows, so onVideoComplete sends
 * the outcome to the shared GiftViewModel, which records rewards and reloads the gift info. A
 * successful share goes through shareListener instead, which requests a reward from MeModel and
 * shows a gold dialog.
 */
package com.melrevia.duoyu.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.GiftInfoBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.video.VideoCallBack;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.dialog.CommonGoldDialog;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.viewmodel.gift.GiftViewModel;

import java.util.List;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

public class TasksAdapter extends BaseAdapter implements VideoCallBack {
    private FragmentActivity mContext;
    private List<GiftInfoBean.TaskListBean> mData;
    private GiftViewModel viewModel;

    public TasksAdapter(FragmentActivity context, GiftViewModel viewModel) {
        mContext = context;
        this.viewModel = viewModel;
    }

    public void setData(List<GiftInfoBean.TaskListBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mContext.getLayoutInflater().inflate(R.layout.new_task_item, null);
            holder.img = convertView.findViewById(R.id.img);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_btn = convertView.findViewById(R.id.tv_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(mData.get(position).getTask_name());
        // Formats progress as "(complete/total)"; for example, 3 done out of 5 shows "(3/5)".
        holder.tv_num.setText("(" + mData.get(position).getComplete_num() + "/" + mData.get(position).getTotal_num() + ")");
        GlideUtil.displayCircle(holder.img, mData.get(position).getTask_logo(), 20);

        // A task counts as finished only when the two counts are exactly equal; in any other case
        // the row shows the actionable button.
        if (mData.get(position).getComplete_num() == mData.get(position).getTotal_num()) {
            holder.tv_btn.setBackgroundResource(R.drawable.shape_bg_color_ea6398_15dp);
            holder.tv_btn.setText("已完成");
            // A recycled row may still carry a listener from an earlier open task, and making the
            // view non-clickable keeps a tap from firing it.
            holder.tv_btn.setClickable(false);
        } else {
            holder.tv_btn.setBackgroundResource(R.drawable.shape_bg_color_fd4a2b_15dp);
            holder.tv_btn.setText("去完成");
            holder.tv_btn.setClickable(true);
            holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1, 8, 18 and 2 each start a different action; a row of any other type
                    // does nothing when tapped.
                    if (mData.get(position).getType() == 1) {
                        mySgin();
                    } else if (mData.get(position).getType() == 8) {
                        // The shared picture is a bundled mipmap, scaled down and encoded as PNG
                        // before sending.
                        UMImage image = new UMImage(mContext, R.mipmap.bg_share_wx);
                        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        // Opens a share panel limited to WeChat and QQ; the outcome arrives in
                        // shareListener.
                        new ShareAction(mContext)
                                .withText("多鱼：http://share.example/share.html?")
                                .withMedia(image)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                                .setCallback(shareListener)
                                .open();
                    } else if (mData.get(position).getType() == 18) {
                        // Posts a base message with code 1 on bus channel 0 for whatever
                        // subscriber listens there.
                        RxBus.getDefault().post(0, new RxBusBaseMessage(1, ""));
                    } else if (mData.get(position).getType() == 2) {
                        myDianji();
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Passes this adapter so the sign dialog can report back through onVideoComplete.
     */
    public void mySgin() {
        DialogManager.INSTANCE.showSignDialog(mContext, this);
    }

    public void myDianji() {
        // Stores the ad location before either manager runs, so the value is set whichever
        // provider is chosen.
        SPUtils.putInt("AD_LOCATION", 18);
        if (ShowAdUtils.randomShowAd()) {
            // Both providers receive type 11, so a finished video lands in the case 11 branch of
            // onVideoComplete.
            TTVideoManager.INSTANCE.showVideoAd(mContext, 11, this);
        } else {
            GDTVideoManager.INSTANCE.showVideoAd(mContext, 11, this);
        }
    }

    @Override
    public void onVideoComplete(boolean isSuccess, int type) {
        switch (type) {
            case 1:
                viewModel.userSign();
                viewModel.getGiftInfo();
                break;
            case 11:
                viewModel.rewardGold("11");
                viewModel.getGiftInfo();
                break;
            case 1001:
                // Only the 1001 path clears the global double flag before asking for the doubled
                // reward.
                App.isDouble = false;
                viewModel.doubledReward(viewModel.currentPlId, type);
                break;
            case -1:
                viewModel.doubledReward(viewModel.currentPlId, type);
                break;
            default:
                break;
        }


    }

    public class ViewHolder {
        ImageView img;
        TextView tv_title;
        TextView tv_num;
        TextView tv_btn;
    }


    /**
     * The share callback is a field, so every share started from any row reports to this one
     * instance.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(final SHARE_MEDIA platform) {
            ToastUtils.showLong("分享成功");

            // Each successful share creates a fresh MeModel request for reward "8"; the observer
            // is tied to the activity's lifecycle.
            new MeModel().RewardGold("8", false, 0).observe(mContext, new Observer<RewardGoldBean>() {
                @Override
                public void onChanged(RewardGoldBean bean) {
                    showShareGoldDialog(bean);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showLong("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showLong("取消");
        }

        private void showShareGoldDialog(RewardGoldBean bean) {
            // The dialog appears only when a non-null result carries a nonzero award.
            if (bean != null && bean.getAward_point() != 0) {
                if (bean != null) {
                    showBindWxDialog(bean.getAward_point());
                }
            }
        }
    };

    /**
     * Records ad location 37, then shows a one-button dialog with no cancel option. For example,
     * gold 50 reads "恭喜获得 50 金币", with the number in red.
     */
    private void showBindWxDialog(int gold) {
        SPUtils.putInt("AD_LOCATION_2", 37);
        new CommonGoldDialog.Builder(mContext)
                .setTitle("金币奖励")
                .setMessage(Html.fromHtml("恭喜获得 <font color='#CA0010'>" + gold + "</font> 金币") )
                .setCancelVisibility(View.GONE)
                .setConfirmText("知道了")
                .setDrawableStart(null)
                .show();
    }
}
