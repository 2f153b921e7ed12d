/*
 * Stands in for Firebase ML Kit's vision entry point (com.google.firebase:firebase-ml-vision), which
 * no registry here serves: only the members the app calls, with the library's own names. Compiled
 * into the app (the build copies stubs/libraries/java beside src/main/java).
 */
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    public static FirebaseVision getInstance() {
        return INSTANCE;
    }

    /** The on-device text recognizer. */
    public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        return new FirebaseVisionTextRecognizer();
    }
}
