package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Declares no members; behaviour comes from BaseScreenHolder, typed to MerchantStatistics.
 */
internal class MerchantStatisticsViewModel(
    navRouter: NavRouter,
    screenConfig: ScreenConfig,
    isRoot: Boolean
) : BaseScreenHolder<Screen.MerchantStatistics>(
    navRouter,
    screenConfig,
    isRoot
), MerchantStatisticsNavigator
