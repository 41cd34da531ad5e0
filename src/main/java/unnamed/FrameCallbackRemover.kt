package unnamed

import android.view.Choreographer
import android.view.Choreographer.FrameCallback

class FrameCallbackRemover(private val frameCallback: FrameCallback) : (Throwable?) -> Unit {
    /**
     * Unregisters the frame callback for any cause, including normal completion.
     */
    override fun invoke(cause: Throwable?) {
        Choreographer.getInstance().removeFrameCallback(/* callback = */ frameCallback)
    }
}
