/*
 * A NestedScrollView subclass with the three usual view constructors and no added behaviour, so it
 * scrolls and nests exactly like its parent class.
 */
package com.melrevia.duoyu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 基础头部布局 activity_header_base 的滚动容器
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
