package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the currency selection screen. */
interface CurrenciesNavigator : NavigableView<Screen.Currencies>
