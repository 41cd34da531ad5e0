/*
 * Opens, reuses or looks up streams by Long ID, and binds a listener Job to a stream.
 */
package unnamed

import kotlinx.coroutines.Job

internal interface StreamOpener {
    fun openStream(
        streamID: Long,
    ): JobWrapper?

    fun openStreamOrReuse(
        streamID: Long,
        reuse: Boolean = true,
    ): JobWrapper?

    fun bindListener(
        streamID: Long,
        listener: Job,
    )

    fun getStream(
        streamID: Long
    ): Job?
}
