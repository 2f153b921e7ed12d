/*
 * Stands in for Firebase ML Kit's image (firebase-ml-vision, not served here): a camera frame and
 * its metadata.
 */
package com.google.firebase.ml.vision.common;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    private final ByteBuffer data;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteBuffer(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(data, metadata);
    }

    /** The frame's bytes (NV21: the luminance plane first). */
    public ByteBuffer getByteBuffer() {
        return data.duplicate();
    }

    public FirebaseVisionImageMetadata getMetadata() {
        return metadata;
    }
}
