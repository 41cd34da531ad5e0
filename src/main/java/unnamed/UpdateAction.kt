/*
 * No-argument function object that calls target.update with the callback, config and context
 * captured at construction.
 */
package unnamed

internal class UpdateAction(
  private val target: UpdateTarget,
  private val callback: ResultSupplier<Unit>,
  private val config: VisibilityConfig,
  private val updateContext: UpdateContext,
) : () -> Unit {
  override fun invoke() {
    target.update(callback, config, updateContext)
  }
}
