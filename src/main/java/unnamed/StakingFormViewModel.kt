package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the staking form: choosing a wallet loads its validators (the SR list) and periods (the
 * offers of its coin), which picks the validator or period step, and the amount is then checked
 * against balance and period limits. Confirm creates the freeze request; its confirmations are
 * asked in a dialog and the codes checked before the form closes with a message naming the coin.
 */
class StakingFormViewModel(
    private val repository: ApiClient,
    val stakingInteractor: StakingInteractor,
) : BaseEffectViewModel<StakeFormState, Any, Any>() {

    private val mutableState = MutableStateFlow(StakeFormState(isLoading = false))
    val stateFlow: StateFlow<StakeFormState> = mutableState.asStateFlow()
    val state: StateFlow<StakeFormState> get() = stateFlow

    /** The scope the freeze request is made in. */
    val confirmSource: CoroutineScope get() = scope

    /** Failures of a request the screen starts end here instead of in the caller. */
    val exceptionHandler = CoroutineExceptionHandler { _, error -> Logger2.instance.error(error) }

    private val eventChannel = Channel<StakingFormEvent>(capacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** What the screen's navigator carries out: a dialog, or closing the form. */
    val events: Flow<StakingFormEvent> = eventChannel.receiveAsFlow()

    private var navigator: StakingFormNavigator? = null

    fun bind(navigator: StakingFormNavigator) {
        this.navigator = navigator
    }

    fun <T> launchCollect(flow: Flow<T>, handler: CoroutineExceptionHandler) {
        scope.launch(handler) { flow.collect {} }
    }

    /** Opens the wallet list, narrowed to the personal wallets that may be staked. */
    fun openWalletSelection() {
        val filters = DialogAction.WalletSelection.WalletFiltersDialogModel(
            walletTypeKey = AccountType.PERSONAL.value,
            isStakeAvailable = true,
        )
        eventChannel.trySend(StakingFormEvent.ShowDialog(DialogAction.WalletSelection(
            walletFilters = filters,
            onSelectClicked = { wallet ->
                onTokenChanged(
                    Wallet(
                        decimals = wallet.currencyDecimal ?: 0,
                        currency = wallet.currency,
                        name = wallet.currencyName,
                        icon = wallet.currencyIconUrl,
                        address = wallet.uuid,
                        balance = wallet.balance,
                    )
                )
            },
        )))
    }

    fun onTokenChanged(token: Wallet) {
        mutableState.update {
            // Builds a fresh state instead of copying, so validators, periods, selections and the
            // amount from the previous wallet are cleared and the form returns to VALIDATOR.
            StakeFormState(
                isLoading = token.currency != null,
                fieldState = StakeFormState.FieldState.VALIDATOR,
                wallet = token,
            )
        }
        // A wallet without a coin makes no request, so the form stays at VALIDATOR with empty lists.
        token.currency?.let(::loadConfig)
    }

    private fun loadConfig(currency: String) {
        scope.launch(exceptionHandler) {
            val validatorsResult = repository.fetchByKey(currency)
            val offers = repository.fetchAll()
            val periods = (offers as? Result2.Success)?.data?.serviceHolder?.serviceHolder.orEmpty()
                .filter { it.currencyCode == currency }
                .map { offer ->
                    StakingPeriodUiModel(
                        apr = offer.apr,
                        currencyCode = offer.currencyCode,
                        days = offer.periodDays,
                    )
                }
            val validators = (validatorsResult as? Result2.Success)?.data?.result.orEmpty().map { validator ->
                StakingValidatorUiModel(address = validator.code, name = validator.name, periods = periods)
            }
            if (mutableState.value.wallet.currency == currency) onConfigLoaded(validators)
        }
    }

    private fun onConfigLoaded(validatorsConfig: List<StakingValidatorUiModel>) {
        val firstValidator = validatorsConfig.firstOrNull()
        val periods = firstValidator?.periods.orEmpty()
        val firstPeriod = periods.firstOrNull()
        // One validator with one period preselects both and goes straight to LOCK_AMOUNT. One
        // validator with several periods preselects it and goes to PERIOD. Anything else,
        // including no validators, stays at VALIDATOR.
        mutableState.update {
            when {
                validatorsConfig.size == 1 && periods.size == 1 -> it.copy(
                    isLoading = false,
                    fieldState = StakeFormState.FieldState.LOCK_AMOUNT,
                    validators = validatorsConfig,
                    periods = periods,
                    selectedValidator = firstValidator,
                    selectedPeriod = firstPeriod,
                    lockAmountLimitText = limitText(firstPeriod),
                )
                validatorsConfig.size == 1 -> it.copy(
                    isLoading = false,
                    fieldState = StakeFormState.FieldState.PERIOD,
                    validators = validatorsConfig,
                    periods = periods,
                    selectedValidator = firstValidator,
                )
                else -> it.copy(isLoading = false, validators = validatorsConfig)
            }
        }
    }

    fun selectValidator(validator: StakingValidatorUiModel) {
        val periods = validator.periods.orEmpty()
        mutableState.update {
            it.copy(
                fieldState = StakeFormState.FieldState.PERIOD,
                selectedValidator = validator,
                periods = periods,
                selectedPeriod = null,
            )
        }
    }

    fun selectPeriod(period: StakingPeriodUiModel) {
        mutableState.update {
            it.copy(
                fieldState = StakeFormState.FieldState.LOCK_AMOUNT,
                selectedPeriod = period,
                lockAmountLimitText = limitText(period),
            )
        }
    }

    /** The title reads "min - max", e.g. "10 - 500"; a period without limits has none. */
    private fun limitText(period: StakingPeriodUiModel?): String? =
        if (period?.minAmount == null && period?.maxAmount == null) null
        else "${period.minAmount.orEmpty()} - ${period.maxAmount.orEmpty()}"

    fun updateLockAmountValue(
        amount: String,
        amountValidationError: String?
    ) {
        // Unparseable or missing values become Double.MIN_VALUE, the smallest positive double
        // (about 4.9e-324), not zero or a negative number.
        val parsedAmount = amount.toDoubleOrNull() ?: Double.MIN_VALUE
        val balance = mutableState.value.wallet.balance?.toDoubleOrNull() ?: Double.MIN_VALUE
        val maxAmountText = mutableState.value.selectedPeriod?.maxAmount
        // A period without a maximum limits nothing.
        val isMaxAmountError = maxAmountText != null && parsedAmount > (maxAmountText.toDoubleOrNull() ?: Double.MIN_VALUE)

        // Empty input never shows an error, even if amountValidationError is set.
        val error: UiText? = if (amount.isNotEmpty()) {
            // Order sets priority, and only one error is shown. With balance 5 and max 3, an
            // amount of 10 shows "not enough funds", not the max-amount error.
            when {
                amountValidationError != null -> UiText.Str(amountValidationError)
                parsedAmount > balance -> UiText.resource(R.string.components_wallet_send_not_enough_funds)
                isMaxAmountError -> UiText.resource(R.string.components_staking_max_amount, maxAmountText.orEmpty())
                else -> null
            }
        } else {
            null
        }

        // Input longer than 20 characters is not written to state, so the previous amount stays.
        if (amount.length <= 20) {
            mutableState.update { it.copy(lockAmount = InputValue(amount, error)) }
        }
    }

    /** A refused freeze request shows the server's message under the amount. */
    fun onConfirmRequestLoaded(result: Resource.ResourceState<List<ConfirmResult>, StakingFreezeErrorResponse>) {
        when (result) {
            is Resource.ResourceState.Loading -> mutableState.update { it.copy(isLoading = true) }
            is Resource.ResourceState.ResourceSuccess -> mutableState.update { it.copy(isLoading = false) }
            is Resource.ResourceState.Failure -> {
                val message = result.error?.errors?.message ?: result.error?.message
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        lockAmount = it.lockAmount.copy(error = message?.let(UiText::Str) ?: UiText.somethingWentWrong),
                    )
                }
            }
        }
    }

    /** Asks the freeze request's confirmations; once the codes pass, the form closes. */
    fun openConfirmation(result: Resource.ResourceState<List<ConfirmResult>, StakingFreezeErrorResponse>) {
        if (result !is Resource.ResourceState.ResourceSuccess) return
        val data = result.data.mapTo(ArrayList()) {
            DialogAction.Confirmation.Data(
                type = it.type?.value,
                name = it.name,
                resendable = it.resendable,
                payload = it.payload,
            )
        }
        eventChannel.trySend(StakingFormEvent.ShowDialog(DialogAction.Confirmation(
            data = data,
            onConfirmClicked = {
                val codes = confirmList.map { BatchItem(type = it.type, code = it.code, payload = it.payload) }
                when (val checked = repository.fetchBatchA(codes)) {
                    is Result2.Success -> {
                        onSuccess()
                        showMessage(UiText.resource(R.string.components_staking_currency_staked, mutableState.value.wallet.currency.toString()), AlertVariant.SUCCESS)
                        eventChannel.trySend(StakingFormEvent.Close)
                    }
                    is Result2.Failed -> onFailure(checked.businessError?.message)
                }
            },
        )))
    }
}
