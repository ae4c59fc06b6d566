/*
 * Shows the names of the given filter words in a plain ListView that fills the dialog, built in
 * onCreate on top of the ad SDK's TTDislikeDialogAbstract base. A tap closes the dialog first. It
 * then passes the FilterWord at the tapped position to the listener set through
 * setOnDislikeItemClick, if one is set by the time of the tap.
 */
package com.melrevia.duoyu.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲广告-自定义不感兴趣弹窗：列出屏蔽原因，点击后关闭
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> mList;
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> list) {
        super(context);
        mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        // mList must not be null by the time onCreate runs. names keeps the order of mList, so a
        // list position picks the matching FilterWord.
        for (FilterWord word : mList) {
            names.add(word.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mOnDislikeItemClick != null) {
                mOnDislikeItemClick.onItemClick(mList.get(position));
            }
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
