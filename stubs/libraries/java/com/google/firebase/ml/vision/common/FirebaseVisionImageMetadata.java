/*
 * Stands in for Firebase ML Kit's image metadata (firebase-ml-vision, not served here): format,
 * size and rotation of a camera frame, built as the library builds it.
 */
package com.google.firebase.ml.vision.common;

/**
 * Holds a frame's format, width, height and rotation; the Builder starts with the format set to
 * NV21, and build rejects a width or height of zero or less.
 */
public class FirebaseVisionImageMetadata {
    public static final int IMAGE_FORMAT_NV21 = 17;
    private final int format, width, height, rotation;

    private FirebaseVisionImageMetadata(int format, int width, int height, int rotation) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getFormat() { return format; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRotation() { return rotation; }

    public static class Builder {
        private int format = IMAGE_FORMAT_NV21, width, height, rotation;

        public Builder setFormat(int format) { this.format = format; return this; }
        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder setRotation(int rotation) { this.rotation = rotation; return this; }

        public FirebaseVisionImageMetadata build() {
            if (width <= 0 || height <= 0) throw new IllegalArgumentException("Image width and height must be positive");
            return new FirebaseVisionImageMetadata(format, width, height, rotation);
        }
    }
}
