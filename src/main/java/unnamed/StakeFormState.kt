package unnamed

/**
 * Data model for the entire staking form state.
 *
 * It stores the user's current progress in the form
 *
 * @property isLoading Whether data is loading.
 * @property fieldState Active state related to selected form element focused by user.
 * @property wallet Specific selected Wallet used for current staking.
 * @property validators Collection of available staking validators to choose from.
 * @property periods Collection of stake period options.
 * @property selectedValidator Specific chosen validator by user.
 * @property selectedPeriod Specific chosen staking period by user.
 * @property lockAmount Amount to lock for staking.
 * @property lockAmountLimitText Helper text with the lock amount limit.
 * @property stakeLaunch Stake launch text.
 * @property stakeDate Stake date text.
 * @property stakeComplete Stake completion text.
 */
data class StakeFormState(
    val isLoading: Boolean = true,
    val fieldState: FieldState = FieldState.SELECT_WALLET,
    val wallet: Wallet = Wallet(0),
    val validators: List<StakingValidatorUiModel> = emptyList(),
    val periods: List<StakingPeriodUiModel> = emptyList(),
    val selectedValidator: StakingValidatorUiModel? = null,
    val selectedPeriod: StakingPeriodUiModel? = null,
    val lockAmount: InputValue<String> = InputValues.create(),
    val lockAmountLimitText: String? = null,
    val stakeLaunch: String? = null,
    val stakeDate: String? = null,
    val stakeComplete: String? = null
) {

    /**
     * Replaces the generated data-class toString, so the output begins with "State(" instead of
     * the class name.
     */
    override fun toString(): String {
        return "State(isLoading=$isLoading, fieldState=$fieldState, wallet=$wallet, validators=$validators, " +
            "periods=$periods, selectedValidator=$selectedValidator, selectedPeriod=$selectedPeriod, " +
            "lockAmount=$lockAmount, lockAmountLimitText=$lockAmountLimitText, stakeLaunch=$stakeLaunch, " +
            "stakeDate=$stakeDate, stakeComplete=$stakeComplete)"
    }

    /**
     * index runs from 0 to 3 in declaration order, the same as ordinal. Reordering the entries
     * breaks that match unless each index is changed too.
     */
    enum class FieldState(val index: Int) {
        SELECT_WALLET(0),
        VALIDATOR(1),
        PERIOD(2),
        LOCK_AMOUNT(3)
    }

}
