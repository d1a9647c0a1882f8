// Stand-in for ML Kit's FaceDetection (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. Hands out a detector for the options.
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
