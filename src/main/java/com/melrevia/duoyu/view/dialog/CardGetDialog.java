/*
 * Shows, as a centred popup, one card fragment the user has just received. onCreate looks up the
 * views, writes the fragment number followed by 号碎片 into the second title, and picks the fragment
 * picture through setCardLogo from the bean's card id, card count and group count. Tapping ll_ok
 * closes the popup. Analytics page tracking under the name CardGetDialog starts in onCreate and
 * ends in dismiss, so each shown popup is bracketed by one start and one end. onCreate reads
 * mBean, so a shown instance must come from the Activity-and-bean constructor; the Context-only
 * constructor leaves mBean null.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.free.CardJoinBean;
import com.melrevia.duoyu.utils.CommonUtils;

public class CardGetDialog extends CenterPopupView {
    private Activity activity;
    private TextView tvTitle;
    private TextView tvTitle2;
    /**
     * Source of the fragment number, owned count and group count. It is read only in onCreate, so
     * later changes to the bean are not reflected in a popup that is already showing.
     */
    private CardJoinBean mBean;

    /**
     * Sets neither activity nor mBean, so both stay null for an instance built this way.
     */
    public CardGetDialog(Context context) {
        super(context);
    }

    /**
     * Only stores the bean; nothing is read from it until onCreate, so its values are taken when
     * the popup is created rather than when it is constructed.
     */
    public CardGetDialog(Activity activity, CardJoinBean bean) {
        super(activity);
        this.activity = activity;
        this.mBean = bean;
    }

    /**
     * Receives the fragment picture from setCardLogo, which sets the view's background rather than
     * its image source.
     */
    private ImageView iv_card;

    /**
     * The view lookups below assume the layout from getImplLayoutId contains tv_title, tv_title2,
     * iv_card and ll_ok; none of them is null-checked.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle2 = findViewById(R.id.tv_title2);
        iv_card = findViewById(R.id.iv_card);

        // The int card id is concatenated as is, so card id 3 gives the text 3号碎片 with no padding
        // or formatting.
        tvTitle2.setText(mBean.getCard_id() + "号碎片");

        // The bean's group count is passed as the picture-style argument. The arguments follow the
        // method signature (card id, view, card count, group count), which is not the order listed
        // in its doc comment.
        setCardLogo(mBean.getCard_id(), iv_card, mBean.getCard_num(), mBean.getCard_group_num());

        // The tap goes through the dismiss override below, so the page-end event is also recorded
        // on this path.
        findViewById(R.id.ll_ok).setOnClickListener(view -> {
            dismiss();
        });

        // Paired with onPageEnd in dismiss; both calls use the same page name so the analytics
        // start and end match.
        MobclickAgent.onPageStart("CardGetDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("CardGetDialog");
    }

    /**
     * 设置卡片图
     *
     * @param patch_id      碎片编号
     * @param iv            装卡牌图片的ImageView
     * @param picktureStyle 卡片图片样式
     * @param cardNum       卡片数量
     */
    private void setCardLogo(int patch_id, ImageView iv, int cardNum, int picktureStyle) {
        // Picks one ic_patch_<id>_<n> picture and sets it as the view's background. Every fragment
        // id from 1 to 9 follows the same rule: a count of 0 gives _0; otherwise n equals count ×
        // 4 ÷ group size for the listed pairs (1 of 1 → _4, 1 of 2 → _2, 1 of 4 → _1, 2 of 2 → _4,
        // 2 of 4 → _2, 3 of 4 → _3, 4 of 4 → _4). Any id outside 1 to 9 sets nothing, so the
        // background from the layout stays.
        switch (patch_id) {
            //第一张卡片处理
            case 1:
                // Switches on the owned count. Pairs it does not list, such as any group size of
                // 3, set nothing here and are left to the overflow check after the switch.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_0));
                        break;
                    // For one owned piece the picture depends on the group size: a group of 1 is
                    // already complete (_4), a group of 2 is half (_2), and a group of 4 shows a
                    // quarter (_1).
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_1));
                                break;
                        }
                        break;
                    // For two owned pieces, a group of 2 is complete and a group of 4 is half
                    // done. A group of 1 has no case here but is caught by the count > group
                    // check.
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_2));
                                break;
                        }
                        break;
                    // Three pieces map to a picture only for a group of 4. Three of 2 or three of
                    // 1 are covered by the overflow check instead.
                    case 3:
                        switch (picktureStyle) {

                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_3));
                                break;
                        }
                        break;
                    // Four of four gives the full picture. Counts above 4 have no case of their
                    // own and depend entirely on the overflow check.
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    // This check runs after the inner switch and overrides whatever it set. Owning
                    // more pieces than the group needs shows the full _4 picture: for example
                    // count 3 with group 2 gets no inner match and ends here. With count 5 and
                    // group 5 neither branch fires, so the background is left unchanged. A group
                    // size of 0 with any positive count also ends at _4.
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                }
                break;

            //第二张卡片处理
            case 2:
                // Fragment 2 repeats fragment 1's rules exactly, using the ic_patch_2_* pictures.
                // Any change to the mapping has to be made in every fragment block to keep them
                // consistent.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {

                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                }
                break;

            //第三张卡片处理
            case 3:
                // Fragment 3 uses the same count-and-group table with the ic_patch_3_* pictures. A
                // count of 0 gives _0 regardless of group size.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                }
                break;

            //第四张卡片处理
            case 4:
                // Fragment 4 uses the same table with the ic_patch_4_* pictures. For example,
                // count 2 with group 4 gives ic_patch_4_2 (2 × 4 ÷ 4).
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    // Overrides the inner result for fragment 4 when the count exceeds the group
                    // size, e.g. count 2 with group 1.
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                }
                break;

            //第五张卡片处理
            case 5:
                // Fragment 5 uses the same table with the ic_patch_5_* pictures. Unlisted pairs
                // such as count 1 with group 3 leave the background untouched.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                }
                break;

            //第六张卡片处理
            case 6:
                // Fragment 6 uses the same table with the ic_patch_6_* pictures. Count 3 with
                // group 4 gives ic_patch_6_3.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                }
                break;

            //第七张卡片处理
            case 7:
                // Fragment 7 uses the same table with the ic_patch_7_* pictures. Count 1 with
                // group 1 gives the full ic_patch_7_4.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                }
                break;

            //第八张卡片处理
            case 8:
                // Fragment 8 uses the same table with the ic_patch_8_* pictures. Count 1 with
                // group 4 gives ic_patch_8_1.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                }
                break;

            //第九张卡片处理
            case 9:
                // Fragment 9 is the last handled id and uses the same table with the ic_patch_9_*
                // pictures. Ids of 10 or more match no case and set no picture.
                switch (cardNum) {
                    case 0:
                        iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_0));
                        break;
                    case 1:
                        switch (picktureStyle) {
                            case 1:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                                break;
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_2));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_1));
                                break;
                        }
                        break;
                    case 2:
                        switch (picktureStyle) {
                            case 2:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                                break;
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_2));
                                break;
                        }
                        break;
                    case 3:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_3));
                                break;
                        }
                        break;
                    case 4:
                        switch (picktureStyle) {
                            case 4:
                                iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                                break;
                        }
                        break;
                }
                //数量大于图片样式时使用 _4 图片
                if (cardNum > picktureStyle) {
                    // As in every block, this overrides the inner result whenever the count
                    // exceeds the group size, here with ic_patch_9_4.
                    iv.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                }
                break;
        }

    }

    /**
     * Supplies the layout that onCreate searches. The ids looked up there must exist in
     * dialog_free_get_card.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_free_get_card;
    }
}
