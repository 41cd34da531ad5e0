package unnamed

data class MerchantCommissionState(
    val isLoading: Boolean = false,
    val commissionList: List<MerchantCommissionUiModel>? = null
) {
    /**
     * Prints as State(...), not MerchantCommissionState(...), unlike the generated data-class toString.
     */
    override fun toString(): String = "State(isLoading=$isLoading, commissionList=$commissionList)"
}
