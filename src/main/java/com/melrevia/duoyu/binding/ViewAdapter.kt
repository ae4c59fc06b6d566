/*
 * Data-binding adapters that edit a View's existing layout params in place: two add the status bar
 * height to the top margin or height, so binding true again adds it again; one overrides chosen
 * margins.
 */
package com.melrevia.duoyu.binding

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import me.jingbin.bymvvm.utils.StatusBarUtil

@BindingAdapter("margin_top_statusBar")
fun View.marginTopStatusBar(fitStatusBar: Boolean) {
    if (fitStatusBar) {
        // The cast is unchecked, so params that are not MarginLayoutParams throw.
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += StatusBarUtil.getStatusBarHeight(context)
        }
    }
}

@BindingAdapter("height_with_statusBar")
fun View.heightWithStatusBar(fitStatusBar: Boolean) {
    if (fitStatusBar) {
        val layoutParams = layoutParams
        // Expects a fixed pixel height, since MATCH_PARENT and WRAP_CONTENT are negative
        // constants.
        layoutParams.height += StatusBarUtil.getStatusBarHeight(context)
        setLayoutParams(layoutParams)
    }
}

@BindingAdapter(value = ["marginLeft", "marginTop", "marginRight", "marginBottom"], requireAll = false)
fun View.setMargin(marginLeft:Int?, marginTop: Int?, marginRight:Int?, marginBottom:Int?){
    val layoutParams = layoutParams

    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val margin = layoutParams
        // Unset attributes arrive as null and keep their margin; marginTop=8 alone changes only
        // topMargin.
        margin.leftMargin = marginLeft ?: margin.leftMargin
        margin.topMargin = marginTop ?: margin.topMargin
        margin.rightMargin = marginRight ?: margin.rightMargin
        margin.bottomMargin = marginBottom ?: margin.bottomMargin
    }

    // Reassigning the params makes the view lay out again so edited margins apply.
    layoutParams.also { this.layoutParams = it }
}
