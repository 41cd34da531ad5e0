package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The StakedCoinDetailsView binding: the staked coin info screen (Screen.StakedCoinInfo), whose
 * history rows open a transaction's details on the same stack.
 */
class StakedCoinInfoRouter(
    router: NavRouter,
    screenType: KClass<Screen.StakedCoinInfo>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.StakedCoinInfo>(router, screenType, clearArgsOnRead), StakedCoinDetailsView {

    override fun showStakedCoinDetails(data: Screen.StakedCoinDetails) {
        stack.navigate(data)
    }

    override fun onDismiss() {
        navigateBack()
    }
}
