package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Сообщение о вызове функции вне блокирующего потока.
 */
internal object BlockingThreadCheck : Lambda<String>(0), () -> String {
    /**
     * Built at call time, so it names the thread current at that moment.
     */
    override fun invoke(): String =
        "Must be called on a blocking thread, was called on ${ThreadUtils.current.describe()}."
}
