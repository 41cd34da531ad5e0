package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from a merchant's currency parameters screen. */
interface CoinParamsScreenConfig : NavigableView<Screen.MerchantCurrencyParams>
