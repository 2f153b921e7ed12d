/*
 * Runs on-device text recognition on camera frames through the VisionProcessorBase pipeline. The
 * base class turns each frame into a FirebaseVisionImage and calls detectInImage. When the
 * recognizer task succeeds, onSuccess clears the overlay and passes the recognized text to the
 * activity. Failures are only logged.
 */
package lorvilia.opencart.mobikul.mlkit

import android.util.Log

import com.google.android.gms.tasks.Task

import java.io.IOException

/**
 * Runs text detection on camera frames and hands the result to the activity.
 */
class TextRecognitionProcessor(private val activityInstance: CameraSearchActivity) : VisionProcessorBase<com.google.firebase.ml.vision.text.FirebaseVisionText>() {

    private val detector: com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer

    init {
        // The recognizer is created once per processor and reused for every frame until stop
        // closes it.
        detector = com.google.firebase.ml.vision.FirebaseVision.getInstance().getOnDeviceTextRecognizer()
    }

    override fun stop() {
        try {
            // close can throw IOException, which is logged instead of being passed to the caller.
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close Text Detector: " + e)
        }

    }

    override fun detectInImage(image: com.google.firebase.ml.vision.common.FirebaseVisionImage): Task<com.google.firebase.ml.vision.text.FirebaseVisionText> {
        return detector.processImage(image)
    }

    override fun onSuccess(results: com.google.firebase.ml.vision.text.FirebaseVisionText, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // The overlay is cleared before the activity gets the text, so graphics from an earlier
        // frame do not stay on screen.
        graphicOverlay.clear()
        activityInstance.onTextRecognized(results)
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Text detection failed.$e")
    }

    companion object {
        private val TAG = "TextRecognition"
    }
}
