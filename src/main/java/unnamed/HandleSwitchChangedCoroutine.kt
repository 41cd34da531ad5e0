package unnamed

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

    val key = setting.source.key

    // Show the new value as loading until the request completes
    _state.update {
        it.copy(autoConvertPairs = it.autoConvertPairs.toMutableMap().apply {
            put(key, setting.copy(enabled = isEnabled, isLoading = true))
        })
    }

    val request = AutoConvertRequest(
        merchantUuid = merchantId,
        key = key,
        label = label ?: setting.target.label,
        isEnabled = isEnabled
    )

    when (val result = repository.sendRequest(request)) {
        is ResourceState.Failure -> {
            // A non-fatal failure shows the message and restores the setting as it was before the
            // toggle.
            if (!result.isFatal) {
                showMessage(result.error.textOrEmpty())
                _state.update {
                    it.copy(autoConvertPairs = it.autoConvertPairs.toMutableMap().apply {
                        put(key, setting)
                    })
                }
            }
        }

        is ResourceState.ResourceSuccess -> {
            _state.update {
                it.copy(
                    enabledPairCount = (it.enabledPairCount + if (isEnabled) 1 else -1).coerceAtLeast(0),
                    autoConvertPairs = it.autoConvertPairs.toMutableMap().apply {
                        put(key, setting.copy(enabled = isEnabled, isLoading = false))
                    }
                )
            }
        }

        else -> Unit
    }
}
