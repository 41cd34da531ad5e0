/*
 * Contract for a dialog that receives chunk progress and is then dismissed or cancelled.
 */
package unnamed

interface ProgressDialog {
    val elapsedMillis: Long
    fun updateProgress(chunkLength: Long, total: Long, progress: Float)
    fun dismiss()
    fun cancel()
}
