/*
 * Reacts to the result of applying brand changes: loading and failure return at once, while a
 * success shows a snackbar, deletes three cached icon SVGs, runs screenArgs for the form's uuId,
 * collects the result with a delay taken from resultId, and sends BrandChanged.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

suspend fun BrandChangingViewModel.ApplyChangesSuccessHandler(it: Resource.ResourceState<*, *>) {
    when (it) {
        is Resource.ResourceState.Loading -> return
        is Resource.ResourceState.ResourceSuccess<*> -> Unit
        is Resource.ResourceState.Failure -> return
    }

    showMessage(
        UiText.resource(com.belvirel.bundle.R.string.ui_snackbar_brand_settings_successfully_changed),
        AlertVariant.SUCCESS,
        PaddingValues(bottom = 70.dp)
    )

    navigator.apply {
        deleteCacheFile("icon_dark.svg")
        deleteCacheFile("icon_default.svg")
        deleteCacheFile("icon_light.svg")
    }


    screenArgs.execute(formState.value.uuId, scope).collectFlowWithDelay(resultId.toLong())

    sendEffect(BrandChanged)
}
