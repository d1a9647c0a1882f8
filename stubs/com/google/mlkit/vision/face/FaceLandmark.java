// Stand-in for ML Kit's FaceLandmark (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. A landmark's position.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    private final PointF position;

    public FaceLandmark(PointF position) {
        this.position = position;
    }

    public PointF getPosition() {
        return position;
    }
}
