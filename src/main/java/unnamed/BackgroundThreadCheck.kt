package unnamed

import android.os.Looper
import kotlin.jvm.internal.Lambda

class BackgroundThreadCheck(
    p0: Int,
    p1: Any?,
    p2: Class<*>,
    p3: String,
    p4: String,
    p5: Int
) : FunctionReferenceBase(p0, p1, p2, p3, p4, p5), Function0<Boolean> {
    override fun invoke(): Boolean {
        // True on any thread other than the main looper's thread.
        return !Looper.getMainLooper().isCurrentThread()
    }

    /**
     * The message for a call on the wrong thread; the class name as a value stands for this object.
     */
    internal companion object :
        Lambda<Any?>(arity = 0),
        ResultSupplier<Any?> {

        /**
         * The thread name is read only when the message is built.
         */
        override fun invoke(): Any? =
            "Must be called on a background thread, was called on ${ThreadChecker.threadInfo.currentName()}."
    }
}
