// Stand-in for CameraX (androidx.camera.lifecycle.ProcessCameraProvider): finds the device's cameras
// through android.hardware.camera2 (by lens facing), opens one for the use cases bound to a lifecycle
// and closes it again when they are unbound or the lifecycle is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.SensorCamera;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps one camera and one lifecycle owner for everything bound, and opens the camera as soon as
 * use cases are bound. CameraX opens the camera only while the lifecycle is started and closes it
 * when the lifecycle stops; here only ON_DESTROY is observed.
 */
public final class ProcessCameraProvider {
    private final CameraManager cameraManager;
    private final List<UseCase> bound = new ArrayList<>();
    private SensorCamera camera;
    private LifecycleOwner owner;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) unbindAll();
    };

    private ProcessCameraProvider(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Each call builds a new provider with its own bound state, whereas CameraX always hands back
     * the one process-wide instance.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return SensorCamera.Futures.done(new ProcessCameraProvider(context.getApplicationContext()));
    }

    public boolean hasCamera(CameraSelector selector) {
        return findCamera(selector.getLensFacing()) != null;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector selector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind to a destroyed lifecycle");
        }
        if (findCamera(selector.getLensFacing()) == null) {
            throw new IllegalArgumentException("No camera matches the selector");
        }
        for (UseCase useCase : useCases) {
            if (bound.contains(useCase)) throw new IllegalStateException("Use case is already bound");
        }
        if (camera != null && camera.getLensFacing() != selector.getLensFacing()) {
            throw new IllegalArgumentException("Use cases are bound to another camera; unbind them first");
        }
        if (camera == null) {
            camera = new SensorCamera(selector.getLensFacing());
            owner = lifecycleOwner;
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
        for (UseCase useCase : useCases) {
            useCase.onAttached(camera);
            bound.add(useCase);
        }
        camera.open();
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.onDetached();
        bound.clear();
        if (camera != null) camera.close();
        camera = null;
        if (owner != null) owner.getLifecycle().removeObserver(lifecycleObserver);
        owner = null;
    }

    private String findCamera(int lensFacing) {
        int wanted = lensFacing == CameraSelector.LENS_FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT
                : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : Arrays.asList(cameraManager.getCameraIdList())) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == wanted) return id;
            }
        } catch (CameraAccessException error) {
            throw new IllegalStateException("Camera service is not available", error);
        }
        return null;
    }
}
