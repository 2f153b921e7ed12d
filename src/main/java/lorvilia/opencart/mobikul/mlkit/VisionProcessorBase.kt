/*
 * Converts raw camera frame bytes into vision-library images and runs a subclass's detector on
 * them, one frame at a time. process wraps the buffer with size and rotation from FrameMetadata
 * and hands it to processImage. processImage starts the subclass's detectInImage task and raises
 * the processing flag. Success and failure listeners lower the flag again, then call the
 * subclass's onSuccess or onFailure. Frames that arrive while the flag is raised are dropped, not
 * queued.
 */
package lorvilia.opencart.mobikul.mlkit

import android.graphics.ImageFormat

import com.google.android.gms.tasks.Task

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Abstract base class for ML Kit frame processors.
 */
abstract class VisionProcessorBase<T> : FrameProcessor {

    /**
     * True while a detection task is in flight. It starts false, so the first frame is always
     * processed.
     */
    private val processing: AtomicBoolean

    init {
        processing = AtomicBoolean(false)
    }

    /**
     * Processes the images with the underlying machine learning models.
     */
    override fun process(
            data: ByteBuffer,
            frameMetadata: FrameMetadata,
            graphicOverlay: GraphicOverlay) {

        // If new images comes before the old one is processed, just skip the image
        if (processing.get()) {
            return
        }

        val builder = com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata.Builder()
        // The buffer is read as NV21, so callers must supply frames in that format with matching
        // width and height.
        builder.setFormat(ImageFormat.NV21)
        builder.setWidth(frameMetadata.width)
        builder.setHeight(frameMetadata.height)
        builder.setRotation(frameMetadata.rotation)
        val image = com.google.firebase.ml.vision.common.FirebaseVisionImage.fromByteBuffer(data, builder.build())
        processImage(image, frameMetadata, graphicOverlay)
    }

    protected abstract fun detectInImage(image: com.google.firebase.ml.vision.common.FirebaseVisionImage): Task<T>

    /** Callback that executes with a successful detection result.  */
    protected abstract fun onSuccess(results: T,
                                     frameMetadata: FrameMetadata,
                                     graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)


    private fun processImage(image: com.google.firebase.ml.vision.common.FirebaseVisionImage, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // Both listeners lower the flag before calling the subclass, so the next frame can be
        // accepted.
        detectInImage(image)
                .addOnSuccessListener { results ->
                    processing.set(false)
                    onSuccess(results, frameMetadata, graphicOverlay)
                }
                .addOnFailureListener { e ->
                    processing.set(false)
                    onFailure(e)
                }
        // The flag is raised after the task starts, which makes process skip new frames until a
        // listener lowers it.
        processing.set(true)
    }


}
