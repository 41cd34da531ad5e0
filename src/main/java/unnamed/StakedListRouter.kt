/*
 * Navigation holder for the staked-list screen: showing coin info navigates stack to that screen,
 * while close navigates navigator to the staking form graph's DEFAULT destination.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass
import com.belvirel.navigation.RootGraphs

class StakedListRouter(
    router: NavRouter,
    screenType: KClass<Screen.StakedList>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.StakedList>(router, screenType, clearArgsOnRead), StakedListView {

    override fun showStakedCoinInfo(params: Screen.StakedCoinInfo) {
        stack.navigate(params)
    }

    override fun close() {
        navigator.navigate(RootGraphs.StakingFormGraph.DEFAULT)
    }
}
