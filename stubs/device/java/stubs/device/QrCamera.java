/*
 * Stands in for the camera behind the QR scanner (me.dm7 ZXingScannerView): no camera is on this
 * machine, so the code the device would see is drawn here as a QR image (zxing's writer), read back
 * from its pixels as the scanner view reads a preview frame (zxing's reader), and the decoded
 * Result is handed to the scanner's result handler on the main thread, as the view does.
 */
package stubs.device;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class QrCamera {
    private QrCamera() {}

    /** The camera sees a QR code holding text: the handler gets what the scanner decodes from it. */
    public static void show(ZXingScannerView.ResultHandler handler, String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, Collections.singletonMap(EncodeHintType.MARGIN, 4));
        int width = code.getWidth(), height = code.getHeight();
        byte[] frame = new byte[width * height * 3 / 2]; // NV21: the luminance plane, then the colour plane
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(result));
    }
}
