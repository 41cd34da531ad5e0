package unnamed

import android.os.Handler

import java.io.OutputStream
import java.util.HashMap

class HandlerProgressOutputStream constructor(val handler: Handler) : OutputStream(), RequestStream {
    /**
     * Running byte total; each size is cut to Int and the sum can wrap past Int.MAX_VALUE.
     */
    var count = 0

    /** The current request being tracked. */
    var currentRequest: NetworkRequest? = null

    /** The [ProgressTracker] for the current request. */
    var currentProgress: ProgressTracker? = null

    /** Progress trackers by request. */
    val progressMap: MutableMap<NetworkRequest, ProgressTracker> = HashMap<NetworkRequest, ProgressTracker>()

    /**
     * Switching requests reuses a stored tracker, or leaves none until bytes arrive.
     */
    override fun setCurrentRequest(request: NetworkRequest?) {
        currentRequest = request
        currentProgress = request?.let { progressMap[request] }
    }

    /**
     * Add [size] number of bytes to the current progress tracking.
     *
     * @param size Number of bytes to add.
     */
    fun addBytes(size: Long) {
        // Bytes written while no request is set are not counted.
        val request = currentRequest ?: return

        // The tracker is created lazily on the first bytes and stored, so later switches back to
        // this request resume it.
        val progress = currentProgress ?: ProgressTracker(handler, request).also {
            currentProgress = it
            progressMap[request] = it
        }

        progress.progress += size
        count += size.toInt()
    }

    // Write methods store nothing; they only count the bytes.
    override fun write(buffer: ByteArray) {
        addBytes(buffer.size.toLong())
    }

    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(length.toLong())
    }

    /**
     * A single-byte write counts as 1, e.g. three calls add 3.
     */
    override fun write(oneByte: Int) {
        addBytes(1)
    }
}
