// Stand-in for com.king.zxing's CaptureHelper, written from the app's callers (CodeScanAct). The camera is a
// device: this stand-in camera is a picture file named by the system property duoyu.camera.image. On onResume
// (when the property is set) it reads the code in that picture with zxing core and hands the text to
// OnCaptureCallback.onResultCallback; the other lifecycle calls do nothing. When the callback leaves the result
// to it (returns false) and the scan is not continuous, the scanning activity ends with RESULT_OK and the text
// in the "SCAN_RESULT" extra, which is what MeFragment.onActivityResult reads.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CaptureHelper {

    /** 系统属性：相机“拍到”的图片文件 */
    public static final String CAMERA_IMAGE = "duoyu.camera.image";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private OnCaptureCallback onCaptureCallback;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;
    private boolean continuousScan;
    // 单次扫码已经有了结果
    private boolean scanned;

    /** surfaceView（预览）、viewfinderView（取景框）、ivTorch（闪光灯）属于相机设备，这里用不到 */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
        if (!scanned || continuousScan) {
            scan();
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** 触摸缩放相机焦距：没有相机 */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** 扫到后震动：设备上的事，这里不做 */
    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    /** 全屏识别：这里总是识别整张图片 */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    /** 竖着的条码：找不到时把图片转 90 度再找 */
    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    /** 反色的码（深底浅码）：找不到时反色再找 */
    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    /** 连续扫码：每次回到前台都再识别，结果全交给回调 */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    private void scan() {
        String path = System.getProperty(CAMERA_IMAGE);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        String text = decode(bitmap);
        if (text == null) {
            // 画面里没有码
            return;
        }
        scanned = true;
        boolean handled = onCaptureCallback != null && onCaptureCallback.onResultCallback(text);
        if (!handled && !continuousScan) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
            activity.finish();
        }
    }

    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        String text = decode(source);
        if (text == null && supportLuminanceInvert) {
            text = decode(source.invert());
        }
        if (text == null && supportVerticalCode) {
            int[] rotated = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + (height - 1 - y)] = pixels[y * width + x];
                }
            }
            text = decode(new RGBLuminanceSource(height, width, rotated));
        }
        return text;
    }

    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
