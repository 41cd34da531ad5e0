package unnamed

import com.belvirel.bundle.R
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Drives the staking form: choosing a token loads its config, which picks the validator or period
 * step, and the amount is then checked against balance and period limits.
 */
class StakingFormViewModel(
    private val repository: StakingRepository,
    private val stakingApi: StakingApi,
    private val currencyFormatter: CurrencyFormatter,
    private val stringProvider: StringProvider,
    private val analyticsTracker: AnalyticsTracker,
) : BaseEffectViewModel<StakeFormState, Any, NavigationKey>() {

    private val stateFlow = MutableStateFlow(StakeFormState())
    val state: StateFlow<StakeFormState> = stateFlow.asStateFlow()

    private val debouncer = Debouncer(scope)

    // Ids for keyed requests, taken from the shared counter
    private val configRequestId = IdGenerator.counter.getAndIncrement()
    private val amountRequestId = IdGenerator.counter.getAndIncrement()
    private val periodRequestId = IdGenerator.counter.getAndIncrement()
    private val submitRequestId = IdGenerator.counter.getAndIncrement()

    private fun loadConfig(walletAddress: String) {
        // Every config load uses the same key, configRequestId. Both handlers see every emission:
        // the first acts only on Success, the second only on Failure.
        collectKeyedFlow(
            repository.getConfig(walletAddress, scope)
                .onEach(GetConfigSuccessHandler(this@StakingFormViewModel))
                .onEach(GetConfigFailureHandler(this@StakingFormViewModel)),
            configRequestId
        )
    }

    fun onTokenChanged(token: Wallet) {
        stateFlow.update {
            // Builds a fresh state instead of copying, so validators, periods, selections and the
            // amount from the previous token are cleared and the form returns to VALIDATOR.
            StakeFormState(
                field = StakeFormState.FieldState.VALIDATOR,
                token = token
            )
        }

        // A token without an address makes no request, so the form stays at VALIDATOR with empty
        // lists.
        token.address?.let(::loadConfig)
    }

    fun validateAmount(
        amount: String,
        amountValidationError: String?
    ) {
        // Unparseable or missing values become Double.MIN_VALUE, the smallest positive double
        // (about 4.9e-324), not zero or a negative number.
        val parsedAmount = amount.toDoubleOrNull() ?: Double.MIN_VALUE
        val balance = stateFlow.value.token.balance?.toDoubleOrNull() ?: Double.MIN_VALUE
        val maxAmount = stateFlow.value.selectedPeriod?.maxAmount?.toDoubleOrNull() ?: Double.MIN_VALUE
        // With no selected period, maxAmount is Double.MIN_VALUE, so any positive amount such as
        // "1" counts as above the maximum.
        val isMaxAmountError = parsedAmount > maxAmount
        val maxAmountFormatted = stateFlow.value.selectedPeriod?.maxAmount.orEmpty()

        // Empty input never shows an error, even if amountValidationError is set.
        val error: UiText? = if (amount.isNotEmpty()) {
            // Order sets priority, and only one error is shown. With balance 5 and max 3, an
            // amount of 10 shows "not enough funds", not the max-amount error.
            when {
                amountValidationError != null -> UiText.Str(amountValidationError)
                parsedAmount > balance -> UiText.resource(R.string.components_wallet_send_not_enough_funds)
                isMaxAmountError -> UiText.resource(R.string.components_staking_max_amount, maxAmountFormatted)
                else -> null
            }
        } else {
            null
        }

        // Input longer than 20 characters is not written to state, so the previous amount stays
        // and the debouncer is stopped instead.
        val isLimit = amount.length > 20
        if (isLimit.not()) {
            debouncer.trigger()
            stateFlow.update {
                it.copy(
                    amountState = InputFieldState(amount, true, error)
                )
            }
            var lastEmission: ZonedDateTime? = null
            debouncer.trigger()
            debouncer.events
                    .onEach { time ->
                        lastEmission = time
                    }.collectFlow()
        } else {
            // Stops the debouncer: marks it idle, cancels the job registered under its key, and
            // records now as the last trigger.
            debouncer.isRunning.value = false
            debouncer.jobRegistry.release(debouncer.key)?.cancel()
            debouncer.lastTrigger.value = ZonedDateTime.now()
        }
    }

    private inner class GetConfigSuccessHandler(
        private val viewModel: StakingFormViewModel,
    ) : suspend (Resource.ResourceState<StakingConfigDto, String>) -> Unit {

        override suspend fun invoke(result: Resource.ResourceState<StakingConfigDto, String>) {
            when (result) {
                is Resource.ResourceState.Loading -> {
                }

                is Resource.ResourceState.ResourceSuccess -> {
                    // A null validator list becomes empty. A validator's null periods list stays
                    // null and is read as empty below.
                    val validatorsConfig = result.data.validators
                        .orEmpty()
                        .map { config ->
                            StakingValidatorUiModel(
                                symbol = config.symbol,
                                name = config.name,
                                currencyCode = config.currencyCode,
                                period = config.periods?.map { period ->
                                    StakingPeriodUiModel(
                                        id = period.id,
                                        name = period.name,
                                        startedAt = period.startedAt,
                                        maxAmount = period.maxAmount,
                                        minAmount = period.minAmount,
                                        enabled = period.enabled,
                                        title = period.title
                                    )
                                }
                            )
                        }
                    val firstValidator = validatorsConfig.firstOrNull()
                    val periods = firstValidator?.period.orEmpty()
                    val firstPeriod = periods.firstOrNull()

                    // One validator with one period preselects both and goes straight to
                    // LOCK_AMOUNT. One validator with several periods preselects it and goes to
                    // PERIOD. Anything else, including no validators, stays at VALIDATOR. The
                    // title reads "min - max", e.g. "10 - 500".
                    if (validatorsConfig.size == 1 && periods.size == 1) {
                        viewModel.stateFlow.update {
                            it.copy(
                                field = StakeFormState.FieldState.LOCK_AMOUNT,
                                validators = validatorsConfig,
                                periods = periods,
                                selectedValidator = firstValidator,
                                selectedPeriod = firstPeriod,
                                validatorTitle = "${firstPeriod?.minAmount.orEmpty()} - ${firstPeriod?.maxAmount.orEmpty()}"
                            )
                        }
                    } else if (validatorsConfig.size == 1) {
                        viewModel.stateFlow.update {
                            it.copy(
                                field = StakeFormState.FieldState.PERIOD,
                                validators = validatorsConfig,
                                periods = periods,
                                selectedValidator = firstValidator,
                                validatorTitle = "${firstPeriod?.minAmount} - ${firstPeriod?.maxAmount}",
                            )
                        }
                    } else {
                        viewModel.stateFlow.update {
                            it.copy(
                                field = StakeFormState.FieldState.VALIDATOR,
                                validators = validatorsConfig,
                            )
                        }
                    }
                }

                is Resource.ResourceState.Failure -> {
                }
            }
        }
    }

    private inner class GetConfigFailureHandler(
        private val viewModel: StakingFormViewModel
    ) : suspend (Resource.ResourceState<StakingConfigDto, String>) -> Unit {

        override suspend fun invoke(result: Resource.ResourceState<StakingConfigDto, String>) {
            when (result) {
                is Resource.ResourceState.Loading -> {
                }

                is Resource.ResourceState.ResourceSuccess -> {
                }

                is Resource.ResourceState.Failure -> {
                    // An alert is shown only when result.isHandled is false.
                    if (!result.isHandled) {
                        viewModel.showAlert(UiText.somethingWentWrong)
                    }
                }
            }
        }
    }
}
