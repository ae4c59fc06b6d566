/*
 * Binds card goods items, each with a banner image and a title, and keeps at most one item
 * selected. mSelected stores the selected layout position; convert compares each row against it to
 * set the check box and to choose the highlighted or plain background. setSelected changes the
 * choice, reports it to the listener given at construction and redraws every row.
 */
package com.melrevia.duoyu.adapter.free;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.free.CardGoodsBean;
import com.melrevia.duoyu.utils.CommonUtils;
import com.melrevia.duoyu.utils.GlideUtil;

public class CardGoodsAdapter extends BaseQuickAdapter<CardGoodsBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, so no row starts checked.
     */
    private int mSelected = -1;
    private OnSelectListener mListener;

    public CardGoodsAdapter(OnSelectListener listener) {
        super(R.layout.item_free_card_goods);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardGoodsBean item) {
        CheckBox checkBox = helper.getView(R.id.ck);
        if (mSelected == helper.getLayoutPosition()) {
            checkBox.setChecked(true);
            helper.getView(R.id.ll).setBackground(CommonUtils.getDrawable(R.mipmap.spzs_new_l));
        } else {
            checkBox.setChecked(false);
            helper.getView(R.id.ll).setBackground(CommonUtils.getDrawable(R.mipmap.spzs_new));
        }
        GlideUtil.displayEspImage(item.getBanner_image(), (ImageView) helper.getView(R.id.iv), 4);
        TextView tv = helper.getView(R.id.tv_title);
        tv.setText(item.getTitle());
    }

    public void setSelected(int position) {
        // Choosing the row that is already selected does nothing, so the listener and the redraw
        // are skipped.
        if (mSelected == position) {
            return;
        }
        mSelected = position;
        // The listener is called before the redraw and must not be null once a new position is
        // chosen.
        mListener.onItemSelect(position);
        notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onItemSelect(int position);
    }
}
