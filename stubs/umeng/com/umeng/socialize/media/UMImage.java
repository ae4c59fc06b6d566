// Plain stand-in for the Umeng (友盟) SDK, written from the app's callers: an image to share, from a resource
// or a bitmap, and how to compress it (nothing is sent anywhere, so the image itself is not kept).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public enum CompressStyle {
        SCALE
    }
}
