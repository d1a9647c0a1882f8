// Stand-in for ML Kit's ObjectDetector (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. Its detection engine is absent: every task fails saying so.
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.util.List;

public class ObjectDetector {
    private final ObjectDetectorOptions options;

    ObjectDetector(ObjectDetectorOptions options) {
        this.options = options;
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        return Tasks.forException(new UnsupportedOperationException("ML Kit object detection is not part of this build"));
    }
}
