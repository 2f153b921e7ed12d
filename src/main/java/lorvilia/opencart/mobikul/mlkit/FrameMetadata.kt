/*
 * Carries the size, rotation and camera facing of one camera frame, built step by step through a
 * chained Builder. VisionProcessorBase reads width, height and rotation to describe NV21 frame
 * data to the vision library.
 */
package lorvilia.opencart.mobikul.mlkit

/**
 * Describing a frame info.
 */
class FrameMetadata private constructor(val width: Int, val height: Int, val rotation: Int, cameraFacing: Int) {

    /**
     * Each setter returns the same Builder so calls can be chained. Any field left unset stays 0
     * when build is called.
     */
    class Builder {

        private var width: Int = 0

        private var height: Int = 0

        private var rotation: Int = 0

        private var cameraFacing: Int = 0

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setRotation(rotation: Int): Builder {
            this.rotation = rotation
            return this
        }

        fun setCameraFacing(cameraFacing: Int): Builder {
            this.cameraFacing = cameraFacing
            return this
        }

        /**
         * Values are copied into a new FrameMetadata, so later setter calls do not change frames
         * already built.
         */
        fun build(): FrameMetadata {
            return FrameMetadata(width, height, rotation, cameraFacing)
        }
    }

}
