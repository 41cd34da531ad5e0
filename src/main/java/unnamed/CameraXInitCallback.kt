/*
 * Completes a CallbackToFutureAdapter future from a FutureCallback: success resolves it with the
 * stored CameraX and ignores the Void result, and failure passes the throwable through.
 */
package unnamed

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

class CameraXInitCallback(
    val completer: CallbackToFutureAdapter.Completer<CameraX>,
    val cameraX: CameraX,
) : FutureCallback<Void?> {
    override fun onSuccess(result: Void?) {
        completer.set(cameraX)
    }

    override fun onFailure(t: Throwable) {
        completer.setException(t)
    }
}
