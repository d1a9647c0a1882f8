// Stand-in for ML Kit's FaceDetector (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. Its detection engine is absent: every task fails saying so.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forException(new UnsupportedOperationException("ML Kit face detection is not part of this build"));
    }
}
