/*
 * Holder that is active only while its view model's node is attached, and that exposes the shared
 * updater.
 */
package unnamed

class ViewModelHolder(
    val viewModel: LayoutAwareInterface
) : Holder {
    override fun isActive(): Boolean {
	return viewModel.node().attached
    }

    companion object {
        @JvmField
        val UPDATE_CALLBACK = ViewModelUpdater
    }
}
