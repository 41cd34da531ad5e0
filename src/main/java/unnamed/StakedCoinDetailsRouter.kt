package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The StakedCoinDetailsListener binding: a staked coin's transaction (Screen.StakedCoinDetails),
 * opened from a row of the coin's staking history, which saved the transaction as the screen's
 * argument.
 */
internal class StakedCoinDetailsRouter(
    router: NavRouter,
    screenType: KClass<Screen.StakedCoinDetails>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.StakedCoinDetails>(router, screenType, clearArgsOnRead), StakedCoinDetailsListener
