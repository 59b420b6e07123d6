// Stand-in for ML Kit face detection (not served here): the smallest face, as a share of the image width, and whether landmarks are wanted.
package com.google.mlkit.vision.face;

public final class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;

    final float minFaceSize;
    final int landmarkMode;

    private FaceDetectorOptions(float minFaceSize, int landmarkMode) {
        this.minFaceSize = minFaceSize;
        this.landmarkMode = landmarkMode;
    }

    public static final class Builder {
        private float minFaceSize = 0.1f;
        private int landmarkMode = LANDMARK_MODE_NONE;

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize, landmarkMode);
        }
    }
}
