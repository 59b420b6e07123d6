// Stand-in for CameraX (needs a camera; the served versions need a newer androidx.core): something bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
    /** The camera this use case is bound to, or null. */
    CameraSelector camera;

    /** Binds to a camera, or unbinds with null (called by ProcessCameraProvider). */
    public void bindToCamera(CameraSelector camera) {
        this.camera = camera;
    }
}
