/*
 * Stands in for Firebase ML Kit's recognized text (firebase-ml-vision, not served here): the whole
 * text, its blocks (paragraphs) and their lines.
 */
package com.google.firebase.ml.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionText {
    private final String text;
    private final List<TextBlock> blocks;

    public FirebaseVisionText(String text, List<TextBlock> blocks) {
        this.text = text;
        this.blocks = Collections.unmodifiableList(new ArrayList<>(blocks));
    }

    public String getText() { return text; }

    public List<TextBlock> getTextBlocks() { return blocks; }

    public static class TextBlock {
        private final String text;
        private final List<Line> lines;

        public TextBlock(String text, List<Line> lines) {
            this.text = text;
            this.lines = Collections.unmodifiableList(new ArrayList<>(lines));
        }

        public String getText() { return text; }

        public List<Line> getLines() { return lines; }
    }

    /**
     * Holds only the text, whereas ML Kit's Line also gives its elements, bounding box and corner
     * points.
     */
    public static class Line {
        private final String text;

        public Line(String text) { this.text = text; }

        public String getText() { return text; }
    }
}
