// Stand-in for CameraX (needs a camera; the served versions need a newer androidx.core): a captured image, to be closed after use.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
