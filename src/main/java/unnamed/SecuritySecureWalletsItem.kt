package unnamed

import com.belvirel.bundle.R

/**
 * Secure wallets item.
 *
 * @property navigate Invoked when the item is selected.
 */
data class SecuritySecureWalletsItem(
    override val iconResId: Int = R.drawable.ic_directory,
    override val title: UiText = UiText.resource(R.string.settings_white_list_secure_wallets),
    override val subtitle: UiText? = null,
    override val isVisible: Boolean = true,
    override val navigate: () -> Unit,
    override val composeKey: String = generateComposeKey(),
) : SecurityListItem
