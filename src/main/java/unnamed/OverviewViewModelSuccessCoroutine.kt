/*
 * Applies an overview load result to the view model's state. Only a success result changes state;
 * loading and failure leave it untouched. On success, the data goes through one state update that
 * replaces the total balance and each wallet section. Each balance equivalent in those sections is
 * formatted through StringUtils.formatGroupedInteger. A section that is null in the model becomes
 * null in state, and a null balance inside a present section stays null instead of being
 * formatted.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun OverviewViewModel.handleOverviewResult(explicitResource: Resource.ResourceState<*, *>) {
    when (explicitResource) {
        is Resource.ResourceState.Loading -> {}
        is Resource.ResourceState.ResourceSuccess -> {
            // Success data must be an OverviewModel; any other type makes this cast throw before
            // state is touched.
            val overviewModel = explicitResource.data as OverviewModel
            val userWalletModel = overviewModel.userWallet
            // update may rerun this lambda if state changes concurrently, so the lambda only
            // builds a copy and has no side effects.
            state.update { state ->
                state.copy(
                    totalBalance = overviewModel.totalBalanceEquivalent?.let {
                        StringUtils.formatGroupedInteger(it)
                    },
                    userWalletModel = userWalletModel?.copy(
                        walletBalanceEquivalent = userWalletModel.walletBalanceEquivalent?.let {
                            StringUtils.formatGroupedInteger(it)
                        }
                    ),
                    p2pWalletModel = overviewModel.p2pWallet?.let {
                        // The P2P section is rebuilt field by field into the UI model rather than
                        // copied, with only its balance equivalent formatted.
                        P2pWalletModel(
                            isP2pWalletsExists = it.isP2pWalletsExists,
                            p2pWalletBalanceEquivalent = it.p2pWalletBalanceEquivalent?.let {
                                StringUtils.formatGroupedInteger(it)
                            },
                            percentOfTotal = it.percentOfTotal,
                            walletType = it.walletType,
                            totalTradesCount = it.totalTradesCount,
                            positiveFeedbackPercent = it.positiveFeedbackPercent
                        )
                    },
                    merchantWalletModel = overviewModel.merchantWallet?.let {
                        it.copy(
                            merchantBalanceEquivalent = it.merchantBalanceEquivalent?.let {
                                StringUtils.formatGroupedInteger(it)
                            }
                        )
                    },
                    tradeWalletModel = overviewModel.tradeWallet?.let {
                        // Only the trade wallet's main balance is formatted; its hold balance
                        // equivalent passes through unchanged.
                        TradeWalletModel2(
                            tradeWalletBalanceEquivalent = it.tradeWalletBalanceEquivalent?.let {
                                StringUtils.formatGroupedInteger(it)
                            },
                            percentOfTotal = it.percentOfTotal,
                            tradeWalletHoldBalanceEquivalent = it.tradeWalletHoldBalanceEquivalent,
                            walletType = it.walletType
                        )
                    }
                )
            }
        }
        is Resource.ResourceState.Failure -> {}
    }
}
