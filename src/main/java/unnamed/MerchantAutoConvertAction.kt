/*
 * Sealed set of actions for the merchant auto-convert settings screen. They cover screen start, a
 * switch and a target-coin picker for each pair, and a fast auto-convert flow of enabling it,
 * choosing a coin or option, and applying.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface MerchantAutoConvertAction {

    /**
     * The config is nullable, so a handler must also cope with a start that has no screen
     * arguments.
     */
    data class ScreenStarted(val config: Screen.SettingsMerchantAutoConvert?) : MerchantAutoConvertAction
    data class SwitchChanged(val pair: AutoConvertPair, val isChecked: Boolean) : MerchantAutoConvertAction
    data class ToSelectorClicked(val pair: AutoConvertPair) : MerchantAutoConvertAction
    data class PairToCoinSelected(val coin: CoinItem) : MerchantAutoConvertAction

    data object FastAutoConvertEnableClicked : MerchantAutoConvertAction

    data object FastAutoConvertApplyClicked : MerchantAutoConvertAction

    data class FastAutoConvertCoinSelected(val coin: CoinItem) : MerchantAutoConvertAction

    data object FastAutoConvertSelectCoinClicked : MerchantAutoConvertAction

    data class FastAutoConvertOptionSelected(val value: FastAutoConvertOption) : MerchantAutoConvertAction


}
