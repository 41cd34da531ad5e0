package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The auto-convert view model's loads and saves, run by launchBlock: the merchant's pairs
 * (convert/list), the screen's first load, and a pair's new target (convert/set).
 */
internal class LoadSettingsCoroutine(
    private val viewModel: MerchantSettingsAutoConvertViewModel,
    private val merchantId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading and failure leave the state as it is.
        val result = viewModel.navigationEvents.fetchResult(merchantId)
        if (result is Resource.ResourceState.ResourceSuccess) {
            val model = result.data as ConvertPairsModel
            viewModel.stateFlow.update { state ->
                state.copy(
                    enabledPairCount = model.enabledCount,
                    autoConvertPairs = model.convertPairs.filterIsInstance<AutoConvertPair>().associateBy { it.currency.code },
                )
            }
        }
    }
}

/** The first load: loading until the pairs come; the fast auto-convert starts on the first coin. */
internal class LoadScreenDataCoroutine(
    private val viewModel: MerchantSettingsAutoConvertViewModel,
    private val config: Screen.SettingsMerchantAutoConvert,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateFlow.update { it.copy(isLoading = true) }
        val result = viewModel.navigationEvents.fetchResult(config.merchantId)
        val first = ((result as? Resource.ResourceState.ResourceSuccess)?.data as? ConvertPairsModel)
            ?.convertPairs?.filterIsInstance<AutoConvertPair>()?.firstOrNull()
        viewModel.stateFlow.update { it.copy(isLoading = false, fastAutoConvertCoin = it.fastAutoConvertCoin ?: first?.currency) }
        if (result is Resource.ResourceState.Failure && !result.isHandled) viewModel.showMessage(result.error?.toString().textOrEmpty())
    }
}

/** A pair's target picked: saved when the pair converts (then reloaded), else only shown. */
internal class ApplyPairCoinCoroutine(
    private val viewModel: MerchantSettingsAutoConvertViewModel,
    private val settings: AutoConvertPair,
    private val coinCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = settings.coins.firstOrNull { it.currencyCode == coinCode } ?: return
        val key = settings.currency.code
        if (!settings.isEnabled) {
            viewModel.stateFlow.update { it.copy(autoConvertPairs = it.autoConvertPairs + (key to settings.copy(selected = target))) }
            return
        }
        val merchantId = viewModel.merchantId ?: return
        val request = AutoConvertRequest(merchantUuid = merchantId, key = key, label = coinCode, isEnabled = true)
        when (val result = viewModel.settingsRepository.sendRequest(request)) {
            is Resource.ResourceState.ResourceSuccess -> LoadSettingsCoroutine(viewModel, merchantId, null).invoke(scope)
            is Resource.ResourceState.Failure -> if (!result.isHandled) viewModel.showMessage(result.error?.toString().textOrEmpty())
            else -> Unit
        }
    }
}
