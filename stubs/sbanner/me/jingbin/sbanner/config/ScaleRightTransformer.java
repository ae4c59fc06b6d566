// Replacement of me.jingbin.sbanner's ScaleRightTransformer, written from the app's callers
// (setBannerAnimation(ScaleRightTransformer.class)): the page in the middle is full size, the pages
// beside it shrink as they move away, the left one towards its right edge, the right one towards its left edge.
package me.jingbin.sbanner.config;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleRightTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - away);
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
