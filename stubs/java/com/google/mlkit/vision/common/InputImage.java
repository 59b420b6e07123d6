// Stand-in for ML Kit vision (not served here): an image to analyse and how far it must turn clockwise to stand upright.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 90 != 0) throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180 or 270 is supported.");
        return new InputImage(bitmap, ((rotationDegrees % 360) + 360) % 360);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
