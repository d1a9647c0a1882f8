// Stand-in for ML Kit's Face (face/object detection: no registry here serves it; a detection engine is not rebuilt):
// the members the facial-recognition SDK calls. A detected face: its box, head angles and landmarks.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final Map<Integer, FaceLandmark> landmarks;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, Map<Integer, FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.landmarks = landmarks;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public FaceLandmark getLandmark(int type) {
        return landmarks.get(type);
    }

    public List<FaceLandmark> getAllLandmarks() {
        return new ArrayList<>(landmarks.values());
    }
}
