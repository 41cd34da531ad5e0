package unnamed

import com.belvirel.corenavigation.Screen

/** Opens KYC verification with the user's current status. */
data class KycVerification(val config: Screen.SettingsKycVerification) : ReceiveAction
