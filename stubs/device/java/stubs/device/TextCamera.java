/*
 * Stands in for the phone camera behind the camera search (android.hardware.Camera preview frames).
 * Robolectric's camera sends no frames of its own: this hands the app's preview callback one NV21
 * frame of the camera's preview size in which the text the camera "sees" is written as UTF-8 at the
 * start of the luminance plane (zero-ended), the form the stand-in text recognizer
 * (stubs/libraries FirebaseVisionTextRecognizer) reads back.
 */
package stubs.device;

import android.hardware.Camera;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.nio.charset.StandardCharsets;

public final class TextCamera {
    private TextCamera() {}

    public static void show(Camera camera, String text) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        byte[] written = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(written, 0, frame, 0, Math.min(written.length, size.width * size.height - 1));
        ((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(frame);
    }
}
