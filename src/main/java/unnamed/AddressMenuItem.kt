/*
 * Menu entries for adding or editing an address, each giving a title and a label string resource.
 * Adding uses one string for both, while editing carries the address's current values, any of
 * which may be null.
 */
package unnamed

import com.belvirel.bundle.R

sealed interface AddressMenuItem {
  data object AddAddress : AddressMenuItem {
    override val title = R.string.ui_label_add_address
    override val labelRes = R.string.ui_label_add_address
  }

  data class EditAddress(
    val uuid: String?,
    val merchantWalletUuid: String?,
    val networkCode: String?,
    val networkName: String?,
    val currencyCode: String?,
    val address: String?,
    val periodMinutes: String?,
    val minAmount: String?,
    val amount: String?,
    val isSendNotification: Boolean?,
    val isFullWithdrawal: Boolean?
  ) : AddressMenuItem {
    override val title = R.string.settings_business_settings_edit_address
    override val labelRes = R.string.settings_business_settings_save
  }

  val title: Int
  val labelRes: Int
}
