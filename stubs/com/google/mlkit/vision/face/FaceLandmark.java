// Stand-in for ML Kit's FaceLandmark (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. A landmark's type and position.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    private final int landmarkType;
    private final PointF position;

    public FaceLandmark(int landmarkType, PointF position) {
        this.landmarkType = landmarkType;
        this.position = position;
    }

    public int getLandmarkType() {
        return landmarkType;
    }

    public PointF getPosition() {
        return position;
    }
}
