package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Declares no members; behaviour comes from BaseScreenHolder2, typed to MerchantStatistics.
 */
internal class MerchantStatisticsPresenter(
    navRouter: NavRouter,
    screenClass: KClass<Screen.MerchantStatistics>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.MerchantStatistics>(
    navRouter,
    screenClass,
    clearArgsOnRead
), MerchantStatisticsNavigator
