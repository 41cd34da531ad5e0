package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the payout API key screen. */
interface PayoutNavigator : NavigableView<Screen.PayoutApi>
