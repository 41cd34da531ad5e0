package unnamed

/** One-off steps of the staking form that its navigator carries out. */
sealed interface StakingFormEvent {
    /** A dialog: the wallet list or the freeze request's confirmations. */
    data class ShowDialog(val dialog: DialogAction) : StakingFormEvent

    /** The freeze is confirmed: the form closes. */
    data object Close : StakingFormEvent
}
