/*
 * Holds immutable state for a referral screen: loading and error flags, the user's link and code,
 * referrals and received totals, the theme and header percentages. Fields the caller leaves unset
 * take shared defaults, including placeholder referral and received lists and preset header
 * percentages. toString is overridden to print every field under the label State.
 */
package unnamed

data class ReferralState(
    val isLoading: Boolean = false,
    val isReferralsLoading: Boolean = false,
    val isError: Boolean = false,
    val referralLink: String? = null,
    val referralCode: String? = null,
    val referrals: List<ReferralModel> = emptyList(),
    val totalReceivedList: List<ReceivedItem>? = null,
    val totalReferrals: Int? = null,
    val theme: ThemeMode = ThemeMode.SYSTEM,
    val headerTextData: HeaderTextData = HeaderTextData.defaultData,
    val defaultReceivedList: List<ReceivedItem> = defaultReceivedTemplate,
    val defaultReferralList: List<ReferralModel> = defaultReferralTemplate,
) {
    /**
     * Uses the label State rather than ReferralState and lists all twelve properties in
     * declaration order.
     */
    override fun toString(): String =
        "State(isLoading=$isLoading, isReferralsLoading=$isReferralsLoading, isError=$isError, " +
            "referralLink=$referralLink, referralCode=$referralCode, referrals=$referrals, " +
            "totalReceivedList=$totalReceivedList, totalReferrals=$totalReferrals, theme=$theme, " +
            "headerTextData=$headerTextData, defaultReceivedList=$defaultReceivedList, " +
            "defaultReferralList=$defaultReferralList)"

    /**
     * Percentages are stored as preformatted strings, not numbers, so any arithmetic on them needs
     * parsing first.
     */
    data class HeaderTextData(
        val referralPercent: String,
        val referralTradingSpotPercent: String,
        val referralP2pTradingPercent: String,
        val referralStakingPercent: String,
    ) {
        companion object {
            /**
             * A single shared instance that every state built without headerTextData reuses.
             */
            val defaultData = HeaderTextData(
                referralPercent = "40.00",
                referralTradingSpotPercent = "40.00",
                referralP2pTradingPercent = "50.00",
                referralStakingPercent = "5.00",
            )
        }
    }

    /**
     * Templates are built once, so every default state shares the same list instances.
     */
    companion object {
        /**
         * Amounts are zero strings with eight decimals. The third arguments 0.49, 0.255 and 0.255
         * sum to 1.0 across the payment, P2P and convert items.
         */
        private val defaultReceivedTemplate: List<ReceivedItem> =
            listOf(
                ReceivedItem(
                    ReceivedType.PAYMENT,
                    "0.00000000",
                    0.49,
                ),
                ReceivedItem(
                    ReceivedType.P2P_TRADE,
                    "0.00000000",
                    0.255,
                ),
                ReceivedItem(
                    ReceivedType.CONVERT,
                    "0.00000000",
                    0.255,
                ),
            )

        // Both placeholder referrals share one empty payment item.
        private val defaultReferralTemplate: List<ReferralModel> =
            ReceivedItem(ReceivedType.PAYMENT, "0.00000000").let { emptyItem ->
                listOf(
                    ReferralModel(
                        email = "Ref*@*.com",
                        spot = emptyItem,
                        staking = emptyItem,
                        p2p = emptyItem,
                    ),
                    ReferralModel(
                        email = "Ref*@*.com",
                        spot = emptyItem,
                        staking = emptyItem,
                        p2p = emptyItem,
                    ),
                )
            }
    }
}
