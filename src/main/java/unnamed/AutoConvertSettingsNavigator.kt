/*
 * Declares a navigator type bound to the Screen.SettingsMerchantAutoConvert destination through
 * NavigableView.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface AutoConvertSettingsNavigator : NavigableView<Screen.SettingsMerchantAutoConvert>
