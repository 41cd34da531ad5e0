/*
 * On dispose, stops the view model and then closes its service holder.
 */
package unnamed

class ViewModelCallback(val viewModel: ManagedViewModel) : Disposable {
    override fun dispose() {
        viewModel.stop()
        viewModel.serviceHolder.close()
    }
}
