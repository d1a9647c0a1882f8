// Stand-in for ML Kit's ObjectDetectorOptions (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. The options its builder records.
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {
    public static final int SINGLE_IMAGE_MODE = 2;

    final int detectorMode;
    final boolean multipleObjects;
    final boolean classification;

    ObjectDetectorOptions(int detectorMode, boolean multipleObjects, boolean classification) {
        this.detectorMode = detectorMode;
        this.multipleObjects = multipleObjects;
        this.classification = classification;
    }

    public static class Builder {
        private int detectorMode = 1;
        private boolean multipleObjects;
        private boolean classification;

        public Builder setDetectorMode(int mode) {
            detectorMode = mode;
            return this;
        }

        public Builder enableMultipleObjects() {
            multipleObjects = true;
            return this;
        }

        public Builder enableClassification() {
            classification = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(detectorMode, multipleObjects, classification);
        }
    }
}
