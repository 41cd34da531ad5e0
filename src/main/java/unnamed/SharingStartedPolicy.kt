/*
 * Turns a StateFlow of subscriber counts into a flow of sharing commands. Defaults offers two
 * prebuilt policies, and createRange builds a TimedSharingPolicy that runs from start to
 * Long.MAX_VALUE.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

interface SharingStartedPolicy {
    fun createFlow(flow: StateFlow<Int>): Flow<SharingCommand>

    companion object Defaults {
        val timeoutPolicy: SharingStartedPolicy = FixedSharingPolicy()
        val backoffPolicy: SharingStartedPolicy = Assertions(12)

        fun createRange(start: Long = 0L): TimedSharingPolicy =
            TimedSharingPolicy(start, Long.MAX_VALUE)
    }
}
