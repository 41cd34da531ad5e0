package unnamed

data class State3(
    val isLoading: Boolean = false,
    val commissionList: List<MerchantCommissionUiModel>? = null
) {
    /**
     * Prints as State(...), not State3(...), unlike the generated data-class toString.
     */
    override fun toString(): String = "State(isLoading=$isLoading, commissionList=$commissionList)"
}
