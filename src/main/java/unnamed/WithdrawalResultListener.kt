package unnamed

import com.belvirel.corenavigation.Screen

/** Opens the result of a withdrawal once its travel-rule details were sent. */
interface WithdrawalResultListener {
    fun onWithdrawalResult(result: Screen.WithdrawalResult)
}
