package unnamed

import com.belvirel.corenavigation.Screen

/** What the personal account screen asks its navigator to open. */
sealed interface PersonalEffect {
    data object Staking : PersonalEffect
    data object Receive : PersonalEffect
    data class Send(val screen: Screen.Withdrawal) : PersonalEffect
    data object Convert : PersonalEffect
    data object Transfer : PersonalEffect
    data class TransactionDetails(val screen: Screen.TransactionDetails) : PersonalEffect
}
