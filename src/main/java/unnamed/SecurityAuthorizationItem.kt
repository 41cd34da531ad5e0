/*
 * A fixed authorization entry for a settings list: constant icon and title, no subtitle, always
 * visible, and navigation supplied by the caller. Equality and hashing cover all six properties in
 * the same order. That includes the navigate lambda and the composeKey produced by
 * generateComposeKey() when each instance is built.
 */
package unnamed

import com.belvirel.bundle.R

class SecurityAuthorizationItem(
    override val navigate: () -> Unit
) : SecurityListItem {
    override val iconResId: Int = R.drawable.ic_user_circle
    override val title: UiText = UiText.resource(R.string.settings_authorization)
    override val subtitle: UiText? = null
    override val isVisible: Boolean = true
    override val composeKey: String = generateComposeKey()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityAuthorizationItem) return false

        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isVisible != other.isVisible) return false
        // The lambda's own equals decides this, so two items holding separately created lambdas
        // can compare unequal.
        if (navigate != other.navigate) return false
        if (composeKey != other.composeKey) return false

        return true
    }

    override fun hashCode(): Int {
        var r = iconResId.hashCode()
        r = 31 * r + title.hashCode()
        // A null subtitle hashes as 0, consistent with equals treating two null subtitles as
        // equal.
        r = 31 * r + (subtitle?.hashCode() ?: 0)
        r = 31 * r + isVisible.hashCode()
        r = 31 * r + navigate.hashCode()
        r = 31 * r + composeKey.hashCode()
        return r
    }

    override fun toString(): String {
        return "SecurityAuthorizationItem(iconResId=$iconResId, " +
                "title=$title, subtitle=$subtitle, " +
                "isVisible=$isVisible, navigate=$navigate, " +
                "composeKey=$composeKey)"
    }
}
