// Stand-in for CameraX (needs a camera; the served versions need a newer androidx.core): captures, as a JPEG image, the frame the camera sees (ProcessCameraProvider.setCameraFrame).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_INVALID_CAMERA = 4;

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {}

        public void onError(ImageCaptureException exception) {}
    }

    private ImageCapture() {}

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        if (camera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
            return;
        }
        // The frame is compressed on the caller's thread and only the callback goes through the
        // executor; CameraX instead captures in the background.
        Bitmap frame = ProcessCameraProvider.getCameraFrame();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        JpegImage image = new JpegImage(jpeg.toByteArray(), frame.getWidth(), frame.getHeight());
        executor.execute(() -> callback.onCaptureSuccess(new ImageProxy() {
            @Override
            public Image getImage() {
                return image;
            }

            @Override
            public ImageInfo getImageInfo() {
                // The rotation is always 0 in this stub, whereas CameraX reports the image's
                // actual rotation.
                return () -> 0;
            }

            @Override
            public void close() {
                image.close();
            }
        }));
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /** One plane holding the JPEG bytes, as a camera's JPEG capture has. */
    private static final class JpegImage extends Image {
        private final int width, height;
        private final long timestamp = SystemClock.elapsedRealtimeNanos();
        private ByteBuffer bytes;

        JpegImage(byte[] jpeg, int width, int height) {
            this.bytes = ByteBuffer.wrap(jpeg);
            this.width = width;
            this.height = height;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }

        @Override
        public Plane[] getPlanes() {
            if (bytes == null) throw new IllegalStateException("Image is already closed");
            ByteBuffer buffer = bytes.duplicate();
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }

        @Override
        public void close() {
            bytes = null;
        }
    }
}
