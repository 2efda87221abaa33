package com.dalribex.multiuseryu2le.videogo.scan.main;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.util.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Adds a camera by scanning the QR code on its label: the phone camera's preview frames are
 * decoded with zxing; the first line of the code made of letters and digits only is the camera's
 * serial number, which goes on to ZXingResultActivity (extra "serialNo") to pick the pond and name.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback {
    private static final String RESULT_SCREEN = "com.dalribex.multiuseryu2le.videogo.activity.ZXingResultActivity";

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private String lastText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_capture);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.a().setOnClickListener(v -> finish());
        topBar.r(getString(R.string.camera_scan_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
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
