// Stand-in for CameraX (needs a camera; the served versions need a newer androidx.core): binds use cases to a camera that sees a supplied frame.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static volatile Bitmap cameraFrame;
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {}

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** What the cameras see from now on (the device's part, supplied by hand here). */
    public static void setCameraFrame(Bitmap frame) {
        cameraFrame = frame;
    }

    /** The supplied frame, else a plain grey 480x640 one. */
    public static Bitmap getCameraFrame() {
        Bitmap frame = cameraFrame;
        if (frame == null) {
            frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            cameraFrame = frame;
        }
        return frame;
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle");
        }
        List<UseCase> cases = Arrays.asList(useCases);
        for (UseCase useCase : cases) useCase.bindToCamera(cameraSelector);
        bound.addAll(cases);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbind(cases);
        });
    }

    public void unbindAll() {
        unbind(new ArrayList<>(bound));
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) useCase.bindToCamera(null);
        bound.removeAll(useCases);
    }
}
