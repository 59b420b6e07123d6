// Stand-in for ML Kit face detection (not served here): a found face and its landmarks.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import java.util.List;

public final class Face {
    final Rect boundingBox;
    private final List<FaceLandmark> landmarks;

    Face(Rect boundingBox, List<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.landmarks = landmarks;
    }

    /** Null when the landmark was not found or landmarks were not asked for. */
    public FaceLandmark getLandmark(int landmarkType) {
        for (FaceLandmark landmark : landmarks) {
            if (landmark.type == landmarkType) return landmark;
        }
        return null;
    }
}
