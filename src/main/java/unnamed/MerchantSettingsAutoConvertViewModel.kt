/*
 * Drives the merchant auto-convert settings screen. onEvent logs each action, updates the
 * AutoConvertState held in stateFlow, sends one-off sheet effects, and launches coroutines that
 * load or save settings. The merchant id captured on ScreenStarted is needed by later actions.
 * Choosing a coin for a pair takes two steps: ToSelectorClicked stores the pair and
 * PairToCoinSelected consumes it. Fast auto-convert is saved through paymentRepository, and on
 * success the settings are reloaded.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MerchantSettingsAutoConvertViewModel(
    val settingsRepository: RequestSender,
    val navigationEvents: ResultLoader,
    val paymentRepository: CallExecutor,
) : BaseEffectViewModel<AutoConvertState, MerchantAutoConvertAction, SheetEvent>() {

    /**
     * Set from the ScreenStarted config. While it is null, the coin-select and apply actions do
     * nothing.
     */
    var merchantId: String? = null
    /**
     * Pair waiting for a coin choice. It is set when the selector opens and cleared once a coin is
     * picked, so a selection with no pending pair is ignored.
     */
    var pendingSettings: AutoConvertPair? = null
    /**
     * Mutable backing for state. Every write goes through update, so each copy is applied
     * atomically against the latest value.
     */
    val stateFlow: MutableStateFlow<AutoConvertState> = MutableStateFlow(AutoConvertState())
    val state: StateFlow<AutoConvertState> = stateFlow.asStateFlow()

    fun onEvent(event: MerchantAutoConvertAction) {
        val message = "New event: $event"
        val logger = Logger2.Companion
        logger.tag(MerchantSettingsAutoConvertViewModel::class.simpleName)
        logger.log(message)

        when (event) {
            is MerchantAutoConvertAction.ScreenStarted -> event.config?.let {
                merchantId = it.merchantId
                // Settings and screen data load in separate coroutines, so neither waits for the
                // other. A null config starts nothing and leaves merchantId unchanged.
                launchBlock(LoadSettingsCoroutine(this, it.merchantId, null))
                launchBlock(LoadScreenDataCoroutine(this, it, null))
            }

            MerchantAutoConvertAction.FastAutoConvertEnableClicked -> sendEffect(
                SheetEvent.ShowFastAutoConvertEnableBottomSheet
            )

            // No coin sheet is shown before the merchant id is known.
            MerchantAutoConvertAction.FastAutoConvertSelectCoinClicked -> merchantId?.let {
                sendEffect(SheetEvent.ShowFastAutoConvertSelectCoinBottomSheet(it))
            }

            is MerchantAutoConvertAction.FastAutoConvertOptionSelected -> {
                // Only the choice is stored here. Nothing is sent until the apply action.
                stateFlow.update { it.copy(fastAutoConvertOption = event.value) }
                sendEffect(SheetEvent.CloseBottomSheet)
            }

            is MerchantAutoConvertAction.FastAutoConvertCoinSelected -> {
                stateFlow.update { it.copy(fastAutoConvertCoin = event.coin) }
                sendEffect(SheetEvent.CloseBottomSheet)
            }

            MerchantAutoConvertAction.FastAutoConvertApplyClicked -> {
                // Both the merchant id and a chosen coin are required. If either is missing, the
                // click is ignored and the progress flag is never raised.
                val merchantUuid = merchantId ?: return
                val coin = state.value.fastAutoConvertCoin ?: return
                // Raised before the request starts; the success and failure branches lower it.
                stateFlow.update { it.copy(isFastAutoConvertInProgress = true) }
                launchBlock {
                    // Enable maps to true, and any other option, including none chosen, maps to
                    // false. The option is read inside the coroutine, so its value when the
                    // coroutine runs is the one used.
                    val params = Tensor(
                        isEnabled = state.value.fastAutoConvertOption == FastAutoConvertOption.Enable,
                        merchantUuid = merchantUuid,
                        currencyCode = coin.code,
                    )
                    val result = paymentRepository.execute(params)
                    if (result is Resource.ResourceState.Failure) {
                        stateFlow.update { state -> state.copy(isFastAutoConvertInProgress = false) }
                        // a failure whose message was already handled is not shown again
                        if (!result.isHandled) {
                            // The error is cast to String here, so an error of another type throws
                            // ClassCastException.
                            val errorMessage = result.error as String
                            showMessage(text = UiText.Str(errorMessage))
                        }
                    }
                    if (result is Resource.ResourceState.ResourceSuccess) {
                        // The reload runs in its own coroutine, so the flag drops and the success
                        // message appears without waiting for it.
                        launchBlock(LoadSettingsCoroutine(this@MerchantSettingsAutoConvertViewModel, merchantUuid, null))
                        stateFlow.update { state -> state.copy(isFastAutoConvertInProgress = false) }
                        showMessage(
                            text = UiText.resource(com.belvirel.bundle.R.string.merchantsettingsautoconvert_message_fast_auto_convert_success),
                            alertVariant = AlertVariant.SUCCESS
                        )
                    }
                }
            }

            is MerchantAutoConvertAction.SwitchChanged -> launchBlock(HandleSwitchChangedCoroutine(this, event.pair, null, event.isChecked, null))
            is MerchantAutoConvertAction.ToSelectorClicked -> {
                // Remembered for PairToCoinSelected. Each coin of the pair becomes a CoinItem of
                // its currency code and icon URL for the sheet.
                pendingSettings = event.pair
                val coins = event.pair.coins.map { CoinItem(it.currencyCode, it.iconUrl) }
                sendEffect(SheetEvent.ShowPairToCoinSelectBottomSheet(coins))
            }

            is MerchantAutoConvertAction.PairToCoinSelected -> {
                // The sheet closes even when no pair is pending. pendingSettings is cleared before
                // the apply coroutine starts, so a repeated selection cannot apply the same pair
                // twice.
                sendEffect(SheetEvent.CloseBottomSheet)
                pendingSettings?.let { settings ->
                    pendingSettings = null
                    launchBlock(ApplyPairCoinCoroutine(this, settings, event.coin.code, null))
                }
            }
        }
    }
}
