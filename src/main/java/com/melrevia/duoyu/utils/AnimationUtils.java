/*
 * Plays a fly-to animation on the activity window. It snapshots tagView into a bitmap, places an
 * ImageView copy over it in the decor view, hides the original, and animates the copy to toView's
 * centre while scaling it. The copy is removed when the animation ends, but tagView is left
 * INVISIBLE for the caller to restore.
 */
package com.melrevia.duoyu.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AnimationUtils {

    private static final long DURATION = 800;

    /**
     * 把 tagView 的图像放到窗口上，飞向 toView 的中心并缩放到 scale（0 为消失），结束后移除；tagView 本身隐藏
     */
    public static void animToTagOnWindows(Activity activity, View tagView, View toView, float scale) {
        int width = tagView.getWidth();
        int height = tagView.getHeight();
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so the method returns before creating anything.
        if (activity == null || width <= 0 || height <= 0) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tagView.draw(new Canvas(bitmap));

        int[] decorLocation = new int[2];
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        // Window coordinates are taken relative to the decor view, because the copy is positioned
        // inside it.
        decorView.getLocationInWindow(decorLocation);
        tagView.getLocationInWindow(fromLocation);
        toView.getLocationInWindow(toLocation);

        final ImageView copy = new ImageView(activity);
        copy.setImageBitmap(bitmap);
        decorView.addView(copy, new FrameLayout.LayoutParams(width, height));
        copy.setX(fromLocation[0] - decorLocation[0]);
        copy.setY(fromLocation[1] - decorLocation[1]);
        tagView.setVisibility(View.INVISIBLE);

        // This offset centres the copy on toView. For example, toView at x 100 with width 40 and
        // tagView width 80 gives 100 + 20 − 40 = 80. Scaling uses the default centre pivot, so the
        // centres stay aligned.
        float toX = toLocation[0] - decorLocation[0] + toView.getWidth() / 2f - width / 2f;
        float toY = toLocation[1] - decorLocation[1] + toView.getHeight() / 2f - height / 2f;
        copy.animate()
                .x(toX)
                .y(toY)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(DURATION)
                .withEndAction(() -> decorView.removeView(copy))
                .start();
    }
}
