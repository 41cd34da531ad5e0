/*
 * Links a future's completer to camera capture results. When the adapter supplies the completer, a
 * CaptureResultCallback wrapping it is created and appended to the callbacks list the caller
 * passed in. It is then registered as a session capture callback on the camera info, so capture
 * results can complete the future.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.ArrayList;

public final class CaptureCallbackAttacher implements FutureAdapter.Resolver {
    public final androidx.camera.view.a cameraController;
    public final CameraInfo cameraInfo;
    public final ArrayList callbacks;

    public CaptureCallbackAttacher(CameraInfo cameraInfo, androidx.camera.view.a aVar, ArrayList arrayList) {
        this.cameraController = aVar;
        this.cameraInfo = cameraInfo;
        this.callbacks = arrayList;
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        // getClass() throws NullPointerException here if the controller is null, before any
        // callback is registered.
        this.cameraController.getClass();
        CaptureResultCallback permitAcquisitionCallback = new CaptureResultCallback(completer, this.cameraInfo);
        this.callbacks.add(permitAcquisitionCallback);
        ((CameraInfoInternal) this.cameraInfo).addSessionCaptureCallback(CameraXExecutors.directExecutor(), permitAcquisitionCallback);
        return "waitForCaptureResult";
    }
}
