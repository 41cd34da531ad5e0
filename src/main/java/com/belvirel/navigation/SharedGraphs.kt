/*
 * Declares nested navigation graphs whose route is their start destination. Graphs with a fixed
 * start screen are data objects. Graphs whose start screen carries arguments are data classes,
 * compared by that screen, and each has a companion defaultInstance built from empty, null or
 * default arguments.
 */
package com.belvirel.navigation

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.core.Graph
import unnamed.NavDestination

/**
 * Unlike the tab graphs, startDest is typed NavDestination here; the data classes override it with
 * a narrower Screen type, so reading it gives that screen with its arguments.
 */
sealed class SharedGraphs(open val startDest: NavDestination): Graph {
    override val route: NavDestination
        get() = startDest

    data object SharedTradeGraph: SharedGraphs(Screen.TradingOverview)

    data object SharedBusinessGraph: SharedGraphs(Screen.Business)

    /**
     * The assets graph's start screen takes one argument; defaultInstance passes null to it.
     */
    data class SharedAssetsGraph(
        override val startDest: Screen.Assets
    ): SharedGraphs(startDest) {
        companion object {
            val defaultInstance = SharedAssetsGraph(Screen.Assets(null))
        }
    }

    data object SharedPersonalGraph: SharedGraphs(Screen.Personal)

    data object SharedStakingOverviewGraph: SharedGraphs(Screen.Staking)

    data object SharedSettingsHeaderGraph: SharedGraphs(Screen.Header)

    data object SharedP2pGraph: SharedGraphs(Screen.P2P)

    data class SharedMerchantDetailGraph(
        override val startDest: Screen.MerchantDetails
    ): SharedGraphs(startDest) {
        companion object {
            /**
             * The default start screen has an empty uuid, and every other field is null.
             */
            val defaultInstance = SharedMerchantDetailGraph(
                Screen.MerchantDetails(
                    uuid = "",
                    merchantName = null,
                    status = null,
                    currency = null,
                    amount = null,
                ),
            )
        }
    }

    data class SharedMerchantSettingsGraph(
        override val startDest: Screen.MerchantSettings
    ): SharedGraphs(startDest) {
        companion object {
            val defaultInstance = SharedMerchantSettingsGraph(Screen.MerchantSettings(""))
        }
    }

    /**
     * This graph shares its start screen type and default argument with
     * SharedMerchantSettingsGraph. As a separate data class, an instance never equals one of that
     * graph, even with the same screen.
     */
    data class SharedMerchantCreationSettingsGraph(
        override val startDest: Screen.MerchantSettings
    ): SharedGraphs(startDest) {
        companion object {
            val defaultInstance = SharedMerchantCreationSettingsGraph(Screen.MerchantSettings(""))
        }
    }

    data class SharedFaqGraph(
        override val startDest: Screen.Faq
    ): SharedGraphs(startDest) {
        companion object {
            val defaultInstance = SharedFaqGraph(Screen.Faq.defaultInstance)
        }
    }

    data class SharedPaymentHistoryGraph(
        override val startDest: Screen.PaymentHistory
    ): SharedGraphs(startDest) {
        companion object {
            val defaultInstance = SharedPaymentHistoryGraph(Screen.PaymentHistory.defaultInstance)
        }
    }

    data class SharedTransactionHistoryGraph(
        override val startDest: Screen.TransactionsHistory
    ): SharedGraphs(startDest) {
        companion object {
            /**
             * Here the default comes from the screen's DEFAULT field, not from a defaultInstance
             * as in the FAQ and payment history graphs.
             */
            val defaultInstance = SharedTransactionHistoryGraph(Screen.TransactionsHistory.DEFAULT)
        }
    }
}
