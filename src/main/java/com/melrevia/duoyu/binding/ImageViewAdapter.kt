/*
 * Binds the imageUrl layout attribute to an ImageView, loading it through GlideUtil.
 */
package com.melrevia.duoyu.binding

import android.app.Activity
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.melrevia.duoyu.utils.GlideUtil

/*
 * 这个属性名可以任意
 * */
@BindingAdapter("imageUrl")
fun ImageView.setImageOptions(imageUrl: String?) {
    val context = context

    // Skips the load once a hosting Activity is destroyed; other contexts are not checked.
    if (context is Activity && context.isDestroyed) return
    GlideUtil.displayFadeImage(this, imageUrl, 2)
}
