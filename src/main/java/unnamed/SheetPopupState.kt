package unnamed

import com.belvirel.bundle.R

/**
 * Tells the user, through the view model's message host, why picked files could not be attached.
 */
class SheetPopupState(private val viewModel: BaseViewModel) {

    fun showError(error: UiText) {
        viewModel.showMessage(error)
    }

    fun showPermissionRequired() {
        viewModel.showMessage(UiText.resource(R.string.files_access_permission_required))
    }
}
