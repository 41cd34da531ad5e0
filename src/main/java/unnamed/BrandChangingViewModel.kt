/*
 * Holds the merchant branding form in a state flow and turns each BrandingEditAction into a state
 * change: store-name edits, switching between one shared logo and a dark/light pair, picking and
 * clearing images, loading an existing config, and submitting. Edits that can change completeness
 * call updateValidity afterwards to recompute isValid. ApplyChanges either marks the name field
 * with a required-field error or builds SetMerchantSettingsBrandingData and hands it to
 * submitUseCase. Image picks run in ApplyImageCoroutine, which receives this view model.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Merchant branding editing ViewModel: store name, logos and their validation.
 */
class BrandChangingViewModel(
	val navigator: CacheFileCleaner,
	val submitUseCase: ServiceSaveUseCase,
	val screenArgs: MerchantBrandingFetcher
):
	BaseEffectViewModel<MerchantSettingsState, BrandingEditAction, MerchantSettingsEffect>()
{
	/**
	 * Mutable source of the form; every handler changes it through update, and formStateFlow
	 * exposes it read-only.
	 */
	val formState = MutableStateFlow(MerchantSettingsState())
	val formStateFlow = formState.asStateFlow()

	/**
	 * Each instance takes two consecutive values from the shared counter, so ids differ between
	 * view models.
	 */
	val eventId = IdGenerator.counter.getAndIncrement()
	val resultId = IdGenerator.counter.getAndIncrement()
	/**
	 * Name must be non-empty; in one-logo mode only defaultIcon.uri is required, otherwise both
	 * darkIcon.uri and lightIcon.uri are. Example: two-logo mode with a dark uri but no light uri
	 * gives false.
	 */
	fun updateValidity() {
		formState.update {
			val nameValid = it.name.value.toString().isNotEmpty()
			val iconsValid = if (it.useDefaultIcon) it.defaultIcon.uri != null else it.darkIcon.uri != null && it.lightIcon.uri != null
			it.copy(isValid = nameValid && iconsValid)
		}
	}
	fun handleIntent(event: BrandingEditAction) {
		if (event == BrandingEditAction.ApplyChanges) {
			val config = formState.value
			// An empty name blocks the submit and only sets the field's error text.
			if (config.name.value.toString().isEmpty()) {
				formState.update {
					val str = UiText.resource(com.belvirel.bundle.R.string.ui_errors_this_is_required_field)
					it.copy(name = FieldState(it.name.value, false, str))
				}
			} else {
				val useDefault = config.useDefaultIcon
				// A newly picked image (content) wins over the stored uri for each slot.
				val darkIcon = formState.value.darkIcon.content ?: formState.value.darkIcon.uri
				val lightIcon = formState.value.lightIcon.content ?: formState.value.lightIcon.uri
				val defaultUri = (formState.value.defaultIcon.content ?: formState.value.defaultIcon.uri)
				// True when the name is set and no new logo was picked
				val keepsCurrentLogos = formState.value.name.value.toString().isNotEmpty() &&
					if (formState.value.useDefaultIcon) formState.value.defaultIcon.content == null
					else formState.value.darkIcon.content == null && formState.value.lightIcon.content == null
				// Only the slots of the active mode are sent: the default logo in one-logo mode,
				// otherwise the dark and light ones, with the others null.
				val data = SetMerchantSettingsBrandingData(
					formState.value.name.value,
					defaultUri.takeIf { useDefault },
					darkIcon.takeIf { !useDefault },
					lightIcon.takeIf { !useDefault },
					formState.value.uuId,
					keepsCurrentLogos,
				)
				// Each emission of the result flow goes to ApplyChangesSuccessHandler, and
				// collection is started with eventId passed as a Long.
				val flow = submitUseCase.execute(data, scope)
				flow.onEach { ApplyChangesSuccessHandler(it) }.collectFlowWithDelay(eventId.toLong())
			}
		} else if (event is BrandingEditAction.ApplyImage) {
			// A null uri means nothing was picked, so nothing is launched.
			event.uri?.let { uri ->
				launchBlock(
					ApplyImageCoroutine(
						this, uri, event.imageTypeTheme
					)
				)
			}
		} else if (event is BrandingEditAction.ClearImage) {
			// BOTH refers to the single shared logo, so it clears defaultIcon.
			when (event.imageTypeTheme) {
				ImageTypeTheme.DARK -> {
					formState.update {
						it.copy(darkIcon = IconData())
					}
				}
				ImageTypeTheme.LIGHT -> {
					formState.update {
						it.copy(lightIcon = IconData())
					}
				}
				ImageTypeTheme.BOTH -> {
					formState.update {
						it.copy(defaultIcon = IconData())
					}
				}
			}
			updateValidity()
		} else if (event is BrandingEditAction.SetConfig) {
			val data = event.config
			// A null config leaves the form unchanged.
			if (data != null) {
				formState.update {
					val length = data.storeName
					val url = length ?: ""
					val form = FieldState(url, true, null)
					val oneLogo = data.logo
					val imageOne = IconData(oneLogo)
					// A missing store name becomes an empty, error-free field. One-logo mode is
					// chosen when the name is null or empty, or a single logo exists; for example
					// name "Shop" with logo null starts in two-logo mode.
					it.copy(name = form, lightIcon = IconData(data.lightLogo), darkIcon = IconData(data.darkLogo), defaultIcon = imageOne, useDefaultIcon = length == null || length.length == 0 || oneLogo != null, uuId = data.uuid)
				}
			}
		} else if (event is BrandingEditAction.UpdateLogoBranding) {
			formState.update {
				it.copy(useDefaultIcon = event.isOneLogo)
			}
			updateValidity()
		} else if (event is BrandingEditAction.UpdateStoreName) {
			formState.update {
				it.copy(name = FieldState(event.value, true, null))
			}
			updateValidity()
		} else {
			// Any other action type fails loudly.
			throw NoWhenBranchMatchedException()
		}
	}
}
