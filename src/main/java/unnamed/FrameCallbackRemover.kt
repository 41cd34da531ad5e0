package unnamed

import android.view.Choreographer

class FrameCallbackRemover(private val frameCallback: FrameCallbackHandler) : (Throwable?) -> Unit {
    /**
     * Unregisters the frame callback for any cause, including normal completion.
     */
    override fun invoke(cause: Throwable?) {
        Choreographer.getInstance().removeFrameCallback(/* callback = */ frameCallback)
    }
}
