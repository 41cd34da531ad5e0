package unnamed

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.futures.FutureCallback

class CameraXInitCallback(
    val completer: FutureBridge.ResultHandle<CameraX>,
    val cameraX: CameraX,
) : FutureCallback<Void?> {
    /**
     * The Void result is ignored; success hands back the captured CameraX instance.
     */
    override fun onSuccess(result: Void?) {
        completer.setResult(cameraX)
    }

    override fun onFailure(t: Throwable) {
        completer.setError(t)
    }
}
