package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.Resource.ResourceState

private suspend fun MerchantSettingsAutoConvertViewModel.handleSwitchChanged(
    setting: AutoConvertPair,
    label: String?,
    isEnabled: Boolean
) {
    // Without a merchant id the change is dropped silently.
    val merchantId = merchantId ?: return

    // Only one pair may have a request in flight at a time.
    if (state.value.autoConvertPairs.values.any { it.isLoading }) {
        // Ignore changes while another pair is still being updated
        return
    }

    val key = setting.currency.code

    // Show the new value as loading until the request completes
    stateFlow.update {
        it.copy(autoConvertPairs = it.autoConvertPairs.toMutableMap().apply {
            put(key, setting.copy(isEnabled = isEnabled, isLoading = true))
        })
    }

    val request = AutoConvertRequest(
        merchantUuid = merchantId,
        key = key,
        label = label ?: setting.selected.currencyCode,
        isEnabled = isEnabled
    )

    when (val result = settingsRepository.sendRequest(request)) {
        is ResourceState.Failure -> {
            // Every failure restores the setting as it was before the toggle; one not yet handled also
            // shows the message.
            if (!result.isHandled) {
                showMessage((result.error as String?).textOrEmpty())
            }
            stateFlow.update {
                it.copy(autoConvertPairs = it.autoConvertPairs.toMutableMap().apply {
                    put(key, setting)
                })
            }
        }

        is ResourceState.ResourceSuccess -> {
            stateFlow.update {
                it.copy(
                    enabledPairCount = (it.enabledPairCount + if (isEnabled) 1 else -1).coerceAtLeast(0),
                    autoConvertPairs = it.autoConvertPairs.toMutableMap().apply {
                        put(key, setting.copy(isEnabled = isEnabled, isLoading = false))
                    }
                )
            }
        }

        else -> Unit
    }
}

/** The VM's switch of one pair ([label]: the target coin, else the pair's own), run by launchBlock. */
internal class HandleSwitchChangedCoroutine(
    private val viewModel: MerchantSettingsAutoConvertViewModel,
    private val setting: AutoConvertPair,
    private val label: String?,
    private val isEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleSwitchChanged(setting, label, isEnabled)
}
