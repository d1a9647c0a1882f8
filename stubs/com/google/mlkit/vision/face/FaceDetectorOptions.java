// Stand-in for ML Kit's FaceDetectorOptions (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. The options its builder records.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;

    final int performanceMode;
    final int contourMode;
    final int landmarkMode;

    FaceDetectorOptions(int performanceMode, int contourMode, int landmarkMode) {
        this.performanceMode = performanceMode;
        this.contourMode = contourMode;
        this.landmarkMode = landmarkMode;
    }

    public static class Builder {
        private int performanceMode = PERFORMANCE_MODE_FAST;
        private int contourMode = CONTOUR_MODE_NONE;
        private int landmarkMode = 1;

        public Builder setPerformanceMode(int mode) {
            performanceMode = mode;
            return this;
        }

        public Builder setContourMode(int mode) {
            contourMode = mode;
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(performanceMode, contourMode, landmarkMode);
        }
    }
}
