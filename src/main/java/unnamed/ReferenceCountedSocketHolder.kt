package unnamed

/**
 * Shares one socket between callers and closes it when the last reference is released.
 */
abstract class ReferenceCountedSocketHolder<T : SharedResource> : SharedResource.Handle<T> {

    /**
     * Guards wrapper and its refCount; every read and change happens under it.
     */
    private val lock = Any()
    private var wrapper: SocketWrapper<T>? = null

    /**
     * Acquires a reference to the socket, creating it if necessary.
     * This method is thread-safe and can be called from any thread.
     *
     * @return The socket connection
     */
    fun acquire(): T = synchronized(lock) {
        val currentWrapper = wrapper

        // The first caller creates the socket, and the wrapper starts at one reference.
        if (currentWrapper == null) {
            val newSocket = createSocket()
            wrapper = SocketWrapper(newSocket)
            val message = "Created socket, references: " + 1
            Logger.tag(this::class.simpleName.toString())
            Logger.d(message)
            return newSocket
        } else {
            // Reuses the live socket; each acquire must be matched by exactly one release.
            currentWrapper.refCount++
            val message = "Requested socket, references: ${currentWrapper.refCount}"
            Logger.tag(this::class.simpleName.toString())
            Logger.d(message)
            return currentWrapper.socket
        }
    }

    /**
     * Releases a reference to the socket.
     * When the reference count reaches zero, the socket is closed and released.
     * This method is thread-safe and can be called from any thread.
     */
    fun release() {
        synchronized(lock) {
            Logger.tag(this::class.simpleName.toString())
            Logger.d("Releasing socket...")

            val currentWrapper = wrapper

            // With no live socket, release is ignored, so extra releases never push the count
            // negative.
            if (currentWrapper == null) {
                Logger.tag(this::class.simpleName.toString())
                Logger.d("No socket to release, exiting")
                return
            }

            currentWrapper.refCount--
            val message = "Released socket, remaining references: ${currentWrapper.refCount}"
            Logger.tag(this::class.simpleName.toString())
            Logger.d(message)

            // Example: two acquires then two releases close the socket on the second release.
            if (currentWrapper.refCount == 0) {
                Logger.tag(this::class.simpleName.toString())
                Logger.d("Closing socket...")
                try {
                    currentWrapper.socket.close()
                    Logger.tag(this::class.simpleName.toString())
                    Logger.d("Closed socket")
                } catch (e: Exception) {
                    Logger.tag(this::class.simpleName.toString())
                    Logger.d("Close socket error")
                    Logger.logError(e)
                } finally {
                    // Cleared even if close throws, so the next acquire creates a fresh socket.
                    wrapper = null
                }
            }
        }
    }

    /**
     * Wrapper class to hold both the socket and its reference count together.
     */
    private data class SocketWrapper<T : SharedResource>(val socket: T, var refCount: Int = 1)
}
