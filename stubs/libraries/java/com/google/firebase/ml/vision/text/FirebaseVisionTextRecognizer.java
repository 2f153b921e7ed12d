/*
 * Stands in for Firebase ML Kit's on-device text recognizer (firebase-ml-vision, not served here,
 * and its model with it). No text model runs here: this recognizer reads the text that the
 * stand-in camera (stubs/device TextCamera) writes into the luminance plane of its frames, as
 * UTF-8 ending at the first zero byte; blocks are separated by blank lines. Any other frame reads
 * as no text. The result comes back as a completed Task, its listeners called on the main thread.
 */
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionTextRecognizer implements Closeable {
    private boolean closed;

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("The recognizer is closed"));
        ByteBuffer frame = image.getByteBuffer();
        int length = image.getMetadata().getWidth() * image.getMetadata().getHeight();
        byte[] plane = new byte[Math.min(length, frame.remaining())];
        frame.get(plane);
        int end = 0;
        while (end < plane.length && plane[end] != 0) end++;
        String text = new String(plane, 0, end, StandardCharsets.UTF_8).trim();
        List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
        for (String block : text.isEmpty() ? new String[0] : text.split("\n\\s*\n")) {
            List<FirebaseVisionText.Line> lines = new ArrayList<>();
            for (String line : block.split("\n")) if (!line.trim().isEmpty()) lines.add(new FirebaseVisionText.Line(line.trim()));
            blocks.add(new FirebaseVisionText.TextBlock(block.trim(), lines));
        }
        return Tasks.forResult(new FirebaseVisionText(text, blocks));
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
