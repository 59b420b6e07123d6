// Stand-in for CameraX (needs a camera; the served versions need a newer androidx.core): facts about a captured image.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
