/*
 * Scans codes with the camera through CaptureHelper and uses a scanned result to bind an invite
 * relationship. initUI creates the helper, and the activity forwards its own lifecycle and touch
 * events to it. Each decoded result is shown as a toast and an invite id is cut out of it. A
 * non-empty id is sent through MeModel.upInviteId, and success is shown as a toast.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.StringFormatUtil;

public class CodeScanAct extends AppCompatActivity implements OnCaptureCallback {

    /**
     * Boolean intent extra; when it is absent, continuous scanning stays off.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    private CaptureHelper mCaptureHelper;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View ivTorch;

    // 是否连续扫码
    private boolean isContinuousScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_code_scan);

        initUI();
    }

    private void initUI() {
        surfaceView = findViewById(R.id.surfaceView);
        viewfinderView = findViewById(R.id.viewfinderView);
        ivTorch = findViewById(R.id.ivFlash);
        // The torch view is hidden but is still handed to CaptureHelper below.
        ivTorch.setVisibility(View.INVISIBLE);
        View ivLeft = findViewById(R.id.ivLeft);

        ivLeft.setOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        // 默认不开启连扫
        isContinuousScan = intent.getBooleanExtra(KEY_IS_CONTINUOUS, false);

        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
        // Called only after the views are found and the callback is registered, since the helper
        // is built from them and reports to it.
        mCaptureHelper.onCreate();
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)
                // 设置是否支持垂直码识别
                .supportVerticalCode(true)
                .supportLuminanceInvert(true)
                .continuousScan(isContinuousScan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper has to see each lifecycle step (resume, pause, destroy), so each of these
        // callbacks forwards to it.
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is still passed on to super, so the helper only observes touches without
        // consuming them.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        // cutString is given "#&" as both the start and the end marker. TextUtils.isEmpty treats a
        // null or empty result as no invite id, and then nothing is uploaded.
        String inviteId = StringFormatUtil.cutString(result, "#&", "#&");
        if (!TextUtils.isEmpty(inviteId)) {
            // observeForever registers without a lifecycle owner, so loadSuccess runs whenever the
            // upload result arrives.
            new MeModel().upInviteId(inviteId).observeForever(this::loadSuccess);
        }
        return false;
    }

    /**
     * Only a true result shows the success toast; null and false are ignored silently.
     */
    private void loadSuccess(Boolean success){
        if (null != success && success) {
            ToastUtils.showLong("绑定好友关系成功");
        }
    }

}
