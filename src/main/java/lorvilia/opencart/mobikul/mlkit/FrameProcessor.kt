package lorvilia.opencart.mobikul.mlkit

import java.nio.ByteBuffer

/**
 * Takes camera frames (NV21 bytes with their size and rotation) and runs a detection on them.
 */
interface FrameProcessor {

    fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)

    fun stop()
}
