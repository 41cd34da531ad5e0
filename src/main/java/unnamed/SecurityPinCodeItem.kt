package unnamed

import com.belvirel.bundle.R

/**
 * The PIN code row of the security settings: a fixed entry in which only [navigate] and composeKey differ
 * between instances.
 */
data class SecurityPinCodeItem(
    override val navigate: () -> Unit,
) : SecurityListItem {
    override val iconResId: Int = R.drawable.ic_lock_closed
    override val title: UiText = UiText.resource(R.string.settings_personal_security_pin_code)
    override val subtitle: UiText? = null
    override val isVisible: Boolean = true
    override val composeKey: String = generateComposeKey()
}
