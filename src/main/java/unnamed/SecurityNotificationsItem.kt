package unnamed

import com.belvirel.bundle.R

/**
 * The security notifications row of the security settings: a fixed entry in which only [navigate] and composeKey differ
 * between instances.
 */
data class SecurityNotificationsItem(
    override val navigate: () -> Unit,
) : SecurityListItem {
    override val iconResId: Int = R.drawable.ic_bell
    override val title: UiText = UiText.resource(R.string.settings_security_notifications)
    override val subtitle: UiText? = null
    override val isVisible: Boolean = true
    override val composeKey: String = generateComposeKey()
}
