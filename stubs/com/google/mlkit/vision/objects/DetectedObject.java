// Stand-in for ML Kit's DetectedObject (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. A detected object with its labels.
package com.google.mlkit.vision.objects;

import java.util.List;

public class DetectedObject {
    private final List<Label> labels;

    public DetectedObject(List<Label> labels) {
        this.labels = labels;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public static class Label {
        private final String text;

        public Label(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
