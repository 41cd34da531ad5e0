/*
 * Job handle returning its given job while always reporting inactive.
 */
package unnamed

class InactiveJobHandle(private val job: AlwaysActive) : JobHandle {
    override fun getJob(): AlwaysActive = job

    override fun isActive(): Boolean = false
}
