package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

class UnlockTransactionNavigator(
    router: NavRouter,
    key: KClass<*>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.UnlockTransaction>(router, key, clearArgsOnRead), WithdrawalResultListener {

    override fun onWithdrawalResult(result: Screen.WithdrawalResult) {
        // Opens the withdrawal result graph carrying the received result.
        resultMapper.navigate(RootGraphs.WithdrawalResultGraph(result), SuccessMapper(13))
    }
}
