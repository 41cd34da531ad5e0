/*
 * Wraps target.reset() as a no-argument function, to pass where a callback is expected.
 */
package unnamed

class ResetAction(@JvmField val target: Navigator) : Function0<Unit> {
    override fun invoke() {
        target.reset()
    }
}
