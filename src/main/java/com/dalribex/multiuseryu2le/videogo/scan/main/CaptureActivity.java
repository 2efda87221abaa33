package com.dalribex.multiuseryu2le.videogo.scan.main;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;

import butterknife.BindView;

/**
 * Adds a camera by scanning the QR code on its label: once the camera permission is granted and
 * the preview surface is there, the phone camera shows on it and its preview frames are decoded
 * with zxing; the first line of the code made of letters and digits only is the camera's serial
 * number, which goes on to ZXingResultActivity (extra "serialNo") to pick the pond and name.
 */
public class CaptureActivity extends BaseActivity<IPresenter> implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String RESULT_SCREEN = "com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity";

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.surface_capture_preview)
    SurfaceView mPreview;

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private String lastText;
    private boolean permitted;
    private boolean hasSurface;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_camera_capture;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopBar.a().setOnClickListener(v -> finish());
        mTopBar.r(getString(R.string.camera_scan_title));
        mPreview.getHolder().addCallback(this);
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                permitted = true;
                openCamera();
            } else {
                ToastUtil.showShortToast(this, getString(R.string.camera_scan_no_camera));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    /** Opens the camera onto the preview once it may be used and there is a surface to show it on. */
    private void openCamera() {
        if (camera != null || !permitted || !hasSurface) {
            return;
        }
        try {
            // open() throws when another app holds the camera, and gives null with no back camera
            camera = Camera.open();
            camera.setPreviewDisplay(mPreview.getHolder());
        } catch (IOException | RuntimeException e) {
            closeCamera();
            ToastUtil.showShortToast(this, getString(R.string.camera_scan_no_camera));
            finish();
            return;
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource frame = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            handleDecode(reader.decode(new BinaryBitmap(new HybridBinarizer(frame))).getText());
        } catch (ReaderException e) {
            // no code in this frame: the next one is tried
        }
    }

    private void handleDecode(String text) {
        for (String line : text.split("\\s+")) {
            if (line.matches("[A-Za-z0-9]+")) {
                // no later frame is decoded, so the result screen opens once
                closeCamera();
                startActivity(new Intent().setClassName(this, RESULT_SCREEN).putExtra("serialNo", line));
                finish();
                return;
            }
        }
        // the same unknown code stays in view frame after frame: it is told once
        if (!text.equals(lastText)) {
            lastText = text;
            ToastUtil.showShortToast(this, getString(R.string.camera_scan_unknown));
        }
    }
}
