package unnamed

import com.belvirel.bundle.R

/**
 * The withdrawal addresses whitelist row of the security settings: a fixed entry in which only [navigate] and composeKey differ
 * between instances.
 */
data class SecurityAddresseesItem(
    override val navigate: () -> Unit,
) : SecurityListItem {
    override val iconResId: Int = R.drawable.ic_key_outlined
    override val title: UiText = UiText.resource(R.string.settings_white_list_addressess_whitelist)
    override val subtitle: UiText? = null
    override val isVisible: Boolean = true
    override val composeKey: String = generateComposeKey()
}
