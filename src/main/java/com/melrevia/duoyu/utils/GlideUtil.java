/*
 * Loads URLs into ImageViews with Glide. Every public method builds its options through
 * roundOptions, so each image is centre-cropped and, when the radius is positive, given rounded
 * corners. displayFadeImage adds a cross-fade, and displayEspImage only reorders its arguments
 * before calling displayCircle.
 */
package com.melrevia.duoyu.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载；最后一个 int 参数为圆角半径（px）
 */
public class GlideUtil {

    /**
     * 圆角图片
     */
    public static void displayCircle(ImageView imageView, String url, int radius) {
        Glide.with(imageView)
                .load(url)
                .apply(roundOptions(radius))
                .into(imageView);
    }

    /**
     * 淡入显示的圆角图片
     */
    public static void displayFadeImage(ImageView imageView, String url, int radius) {
        Glide.with(imageView)
                .load(url)
                .apply(roundOptions(radius))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 圆角图片（参数顺序为 url 在前）
     */
    public static void displayEspImage(String url, ImageView imageView, int radius) {
        displayCircle(imageView, url, radius);
    }

    private static RequestOptions roundOptions(int radius) {
        // A radius of 0 or less gives a plain centre-crop, and no RoundedCorners is built.
        if (radius <= 0) {
            return new RequestOptions().centerCrop();
        }
        // The crop runs first, so the corners are cut from the already-cropped bitmap.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
