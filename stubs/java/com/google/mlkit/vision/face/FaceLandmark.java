// Stand-in for ML Kit face detection (not served here): a point of a face, in upright image pixels.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public final class FaceLandmark {
    public static final int LEFT_EYE = 4;
    public static final int RIGHT_EYE = 10;

    final int type;
    final PointF position;

    FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }
}
