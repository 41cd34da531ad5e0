/*
 * Lets a TimestampSource hold one pending timestamp at a time: matches claims the source's next
 * timestamp, and getChildren drops the claim and frees that slot.
 */
package unnamed

import kotlin.coroutines.Continuation

private const val NONE_TIMESTAMP = -1L

class PendingTracker : ChildrenMatcher<TimestampSource<*>>() {
    var pendingSource: PendingHandle? = null
    var pendingTimestamp = NONE_TIMESTAMP

    override fun matches(v: TimestampSource<*>): Boolean {
        // While a claim is held, the timestamp is non-negative and every further match is refused
        // until getChildren resets it to -1.
        return if (pendingTimestamp >= 0) {
            false
        } else {
            val next = v.nextTimestamp
            if(next < v.minTimestamp) v.minTimestamp = next
            pendingTimestamp = next
            true
        }
    }

    override fun getChildren(v: TimestampSource<*>): Array<Continuation<Unit>?> {
        val pendingTimestamp = this.pendingTimestamp
        this.pendingTimestamp = NONE_TIMESTAMP
        this.pendingSource = null
        return v.freeSlot(pendingTimestamp)
    }
}
