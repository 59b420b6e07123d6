// Stand-in for ML Kit face detection (not served here): finds faces as pairs of dark, eye-like blobs side by side in the image.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FaceDetector {
    /** Cells across the image; each cell is the mean brightness of the pixels in it. */
    private static final int COLUMNS = 48;
    /** A face is about this many eye distances wide. */
    private static final float FACE_WIDTH_PER_EYE_DISTANCE = 2.5f;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** Nothing is held between calls, so there is nothing to release. */
    public void close() {}

    public Task<List<Face>> process(InputImage image) {
        try {
            // Detection runs on the calling thread and the returned task is already complete; ML
            // Kit detects in the background and completes the task later.
            return Tasks.forResult(detect(image.getBitmapInternal(), image.getRotationDegrees()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static final class Blob {
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX, maxY, area;
        float sumX, sumY;
        boolean used;

        float cx() { return sumX / area + 0.5f; }
        float cy() { return sumY / area + 0.5f; }
    }

    /**
     * Faces are found only as pairs of dark blobs on a brightness grid of at most 48 columns, not
     * by ML Kit's trained model.
     */
    private List<Face> detect(Bitmap bitmap, int rotation) {
        boolean turned = rotation == 90 || rotation == 270;
        int width = turned ? bitmap.getHeight() : bitmap.getWidth();
        int height = turned ? bitmap.getWidth() : bitmap.getHeight();
        int columns = Math.min(COLUMNS, width);
        float cell = width / (float) columns;
        int rows = Math.max(1, (int) (height / cell));

        float[] light = new float[columns * rows];
        float mean = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                float sum = 0;
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        int x = (int) ((col + (i + 0.5f) / 3) * cell);
                        int y = (int) ((row + (j + 0.5f) / 3) * cell);
                        sum += brightness(bitmap, rotation, Math.min(x, width - 1), Math.min(y, height - 1));
                    }
                }
                light[row * columns + col] = sum / 9;
                mean += sum / 9;
            }
        }
        mean /= light.length;

        // Dark cells (well under the mean brightness) joined into blobs; eye-like ones are small and roundish.
        int[] blobOf = new int[light.length];
        Arrays.fill(blobOf, -1);
        List<Blob> eyes = new ArrayList<>();
        int maxSide = Math.max(1, columns / 6);
        for (int start = 0; start < light.length; start++) {
            if (blobOf[start] != -1 || light[start] >= mean * 0.5f) continue;
            Blob blob = new Blob();
            boolean touchesEdge = false;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            blobOf[start] = start;
            while (!queue.isEmpty()) {
                int index = queue.poll();
                int x = index % columns, y = index / columns;
                blob.area++;
                blob.sumX += x;
                blob.sumY += y;
                blob.minX = Math.min(blob.minX, x);
                blob.maxX = Math.max(blob.maxX, x);
                blob.minY = Math.min(blob.minY, y);
                blob.maxY = Math.max(blob.maxY, y);
                touchesEdge |= x == 0 || y == 0 || x == columns - 1 || y == rows - 1;
                int[] neighbours = {x > 0 ? index - 1 : -1, x < columns - 1 ? index + 1 : -1,
                        y > 0 ? index - columns : -1, y < rows - 1 ? index + columns : -1};
                for (int next : neighbours) {
                    if (next >= 0 && blobOf[next] == -1 && light[next] < mean * 0.5f) {
                        blobOf[next] = start;
                        queue.add(next);
                    }
                }
            }
            int w = blob.maxX - blob.minX + 1, h = blob.maxY - blob.minY + 1;
            if (!touchesEdge && w <= maxSide && h <= maxSide && w <= 3 * h && h <= 3 * w) eyes.add(blob);
        }

        // Two eyes of like size, side by side, far enough apart for a face of the minimum size.
        List<Face> faces = new ArrayList<>();
        while (true) {
            Blob bestA = null, bestB = null;
            float bestScore = Float.MAX_VALUE;
            for (Blob a : eyes) {
                for (Blob b : eyes) {
                    if (a == b || a.used || b.used || a.cx() >= b.cx()) continue;
                    float dx = b.cx() - a.cx(), dy = Math.abs(b.cy() - a.cy());
                    float sizeRatio = Math.max(a.area, b.area) / (float) Math.min(a.area, b.area);
                    // minFaceSize is tested on a face width guessed as 2.5 eye distances, not on a
                    // measured head.
                    if (dy > 0.3f * dx || sizeRatio > 3 || FACE_WIDTH_PER_EYE_DISTANCE * dx < options.minFaceSize * columns) continue;
                    float score = dy / dx + sizeRatio;
                    if (score < bestScore) {
                        bestScore = score;
                        bestA = a;
                        bestB = b;
                    }
                }
            }
            if (bestA == null) return faces;
            bestA.used = true;
            bestB.used = true;
            faces.add(face(bestA, bestB, cell));
        }
    }

    /** The subject's left eye is the one on the image's right. */
    private Face face(Blob imageLeft, Blob imageRight, float cell) {
        PointF left = new PointF(imageRight.cx() * cell, imageRight.cy() * cell);
        PointF right = new PointF(imageLeft.cx() * cell, imageLeft.cy() * cell);
        float faceWidth = FACE_WIDTH_PER_EYE_DISTANCE * (left.x - right.x);
        float centreX = (left.x + right.x) / 2, eyeY = (left.y + right.y) / 2;
        // The box is guessed from the eye spacing, from 0.45 face widths above the eyes to 0.85
        // below, not measured.
        Rect box = new Rect((int) (centreX - faceWidth / 2), (int) (eyeY - faceWidth * 0.45f),
                (int) (centreX + faceWidth / 2), (int) (eyeY + faceWidth * 0.85f));
        List<FaceLandmark> landmarks = new ArrayList<>();
        // Only the eyes are set, whereas ML Kit's LANDMARK_MODE_ALL also gives nose, mouth, ear
        // and cheek landmarks.
        if (options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL) {
            landmarks.add(new FaceLandmark(FaceLandmark.LEFT_EYE, left));
            landmarks.add(new FaceLandmark(FaceLandmark.RIGHT_EYE, right));
        }
        return new Face(box, landmarks);
    }

    /** Brightness (0-255) at (x, y) of the upright image. */
    private static float brightness(Bitmap bitmap, int rotation, int x, int y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int pixel;
        switch (rotation) {
            case 90: pixel = bitmap.getPixel(y, h - 1 - x); break;
            case 180: pixel = bitmap.getPixel(w - 1 - x, h - 1 - y); break;
            case 270: pixel = bitmap.getPixel(w - 1 - y, x); break;
            default: pixel = bitmap.getPixel(x, y);
        }
        return 0.299f * Color.red(pixel) + 0.587f * Color.green(pixel) + 0.114f * Color.blue(pixel);
    }
}
