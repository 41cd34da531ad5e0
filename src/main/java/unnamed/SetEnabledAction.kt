/*
 * Sets the host's enabled flag to the stored value, then calls its listener if one is set.
 */
package unnamed

class SetEnabledAction(
    private val owner: PresenterHost,
    private val value: Boolean
) : Function0<Unit> {
    override fun invoke() {
        val host = owner
        host.enabled = value
        host.listener?.invoke()
    }
}
