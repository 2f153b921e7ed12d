/*
 * Stands in for the camera behind the QR scanner (me.dm7 ZXingScannerView): no camera is on this
 * machine, so the code the device would see is drawn here as a QR image (zxing's writer), read back
 * from its pixels as the scanner view reads a preview frame (zxing's reader), and the decoded
 * Result is handed on the main thread as the view does: once to the result handler the view holds,
 * which the view then forgets, stopping its preview until resumeCameraPreview gives it a handler again.
 */
package stubs.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class QrCamera {
    private QrCamera() {}

    /** The camera of the scanner view on this screen sees a QR code holding text: its handler gets what it decodes. */
    public static void show(Activity screen, String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, Collections.singletonMap(EncodeHintType.MARGIN, 4));
        int width = code.getWidth(), height = code.getHeight();
        byte[] frame = new byte[width * height * 3 / 2]; // NV21: the luminance plane, then the colour plane
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        ZXingScannerView view = scannerView(screen.getWindow().getDecorView());
        Field held = ZXingScannerView.class.getDeclaredField("mResultHandler");
        held.setAccessible(true);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                ZXingScannerView.ResultHandler handler = (ZXingScannerView.ResultHandler) held.get(view);
                held.set(view, null);
                view.stopCameraPreview();
                if (handler != null) handler.handleResult(result);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static ZXingScannerView scannerView(View view) {
        if (view instanceof ZXingScannerView) return (ZXingScannerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ZXingScannerView found = scannerView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
