/*
 * Disposes by clearing the wrapped view model and releases nothing else.
 */
package unnamed

class ViewModelDisposer(val viewModel: ClearableViewModel) : Disposable {
    override fun dispose() {
        viewModel.clear()
    }
}
