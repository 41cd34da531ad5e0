/*
 * Turns referral statistics results into the received-totals list in the referral program's screen
 * state. Failure and loading results leave the state as it is. On success it builds one
 * ReceivedItem for each of five sources: merchant payments, P2P trading, user converts, staking
 * and spot. Each item gets its raw amount passed through formatDecimals with 2, the same amount
 * divided by the rate, and its currency as header text. It then writes the list and the overall
 * total into the view model's state.
 */
package unnamed

import kotlinx.coroutines.flow.update

class TotalReceivedCollector(private val viewModel: ReferralProgramViewModel) {

    suspend operator fun invoke(value: Resource.ResourceState<ReferralsStatsModel, *>) {
        when (value){
            is Resource.ResourceState.Failure -> {}
            Resource.ResourceState.Loading -> {}
            is Resource.ResourceState.ResourceSuccess -> {
                // Every amount is divided by the rate; a missing or unparsable rate counts as 1
                val rate = value.data.rate.amount?.toDoubleOrNull() ?: 1.0
                // Example: a payments amount of "150" with a rate of "1.5" gives a receivedAmount
                // of 100.0. An amount of "abc" is still passed to formatDecimals, but its
                // receivedAmount is null. A null amount leaves both fields null.
                val list = listOf(
                    ReceivedItem(
                        receivedType = ReceivedType.PAYMENT,
                        received = value.data.totalSumMerchantPayments.amount?.let { formatDecimals(2, it) },
                        receivedAmount = value.data.totalSumMerchantPayments.amount?.toDoubleOrNull()?.let { it / rate },
                        headerText = HeaderTextData(
                            defaultData = value.data.totalSumMerchantPayments.currency
                        )
                    ),
                    ReceivedItem(
                        receivedType = ReceivedType.P2P_TRADE,
                        received = value.data.totalSumP2pTrading.amount?.let { formatDecimals(2, it) },
                        receivedAmount = value.data.totalSumP2pTrading.amount?.toDoubleOrNull()?.let { it / rate },
                        headerText = HeaderTextData(
                            defaultData = value.data.totalSumP2pTrading.currency
                        )
                    ),
                    ReceivedItem(
                        receivedType = ReceivedType.CONVERT,
                        received = value.data.totalSumUserConverts.amount?.let { formatDecimals(2, it) },
                        receivedAmount = value.data.totalSumUserConverts.amount?.toDoubleOrNull()?.let { it / rate },
                        headerText = HeaderTextData(
                            defaultData = value.data.totalSumUserConverts.currency
                        )
                    ),
                    ReceivedItem(
                        receivedType = ReceivedType.STAKING,
                        received = value.data.totalSumStaking.amount?.let { formatDecimals(2, it) },
                        receivedAmount = value.data.totalSumStaking.amount?.toDoubleOrNull()?.let { it / rate },
                        headerText = HeaderTextData(
                            defaultData = value.data.totalSumStaking.currency
                        )
                    ),
                    ReceivedItem(
                        receivedType = ReceivedType.SPOT,
                        received = value.data.totalSumSpot.amount?.let { formatDecimals(2, it) },
                        receivedAmount = value.data.totalSumSpot.amount?.toDoubleOrNull()?.let { it / rate },
                        headerText = HeaderTextData(
                            defaultData = value.data.totalSumSpot.currency
                        )
                    ),
                )
                // update applies the copy atomically, trying again if the state changed in
                // between, so fields written elsewhere in the meantime are kept.
                viewModel.state.update {
                    it.copy(
                        totalReceivedList = list,
                        totalSum = value.data.totalSum
                    )
                }
            }
        }
    }

}
