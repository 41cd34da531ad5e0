/*
 * Event loop whose thread() always reports the thread given at construction.
 */
package unnamed

class ThreadHolderContext(
    @JvmField val blockedThread: Thread,
) : ThreadEventLoop() {
    override fun thread(): Thread =
        blockedThread
}
