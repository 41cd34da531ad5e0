/*
 * Describes the fixed Security entry of an action list. It has a lock icon id, the security header
 * title, no subtitle or badge, always-enabled state, and a click action supplied by the caller.
 * Its ActionItem properties read from these fields. Equality, hashing and toString each cover the
 * same six values.
 */
package unnamed

import com.belvirel.bundle.R

class SecurityItem(
    val navigate: () -> Unit = {},
) : ActionItem {
    val iconResId: Int
        get() = R.drawable.ic_locked

    val subtitle: UiText? = null

    val enabled: Boolean = true

    val badgeCount: String? = null

    override val icon: UiText? get() = subtitle

    override val priority: Int get() = iconResId

    override val description: String? get() = badgeCount

    override val isEnabled: Boolean get() = enabled

    override val onClick: () -> Unit get() = navigate

    override val title: UiText = UiText.resource(R.string.header_security)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SecurityItem) {
            return false
        }

        if (this.title != other.title) {
            return false
        }
        if (this.subtitle != other.subtitle) {
            return false
        }
        if (iconResId != other.iconResId) {
            return false
        }
        if (this.badgeCount != other.badgeCount) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        // Lambdas compare by identity. Two items built with separate lambda instances are unequal
        // even if both do the same thing.
        if (navigate != other.navigate) {
            return false
        }

        return true
    }

    // Uses the same six fields as equals, combined with the multiply-by-31 scheme, so equal items
    // hash equally.
    override fun hashCode(): Int {
        var result = this.title.hashCode()
        // On a null value Kotlin's hashCode returns 0, so the null subtitle and badgeCount add
        // nothing here but do not throw.
        result = (31 * result) + this.subtitle.hashCode()
        result = (31 * result) + this.iconResId.hashCode()
        result = (31 * result) + this.badgeCount.hashCode()
        result = (31 * result) + this.enabled.hashCode()
        result = (31 * result) + navigate.hashCode()
        return result
    }

    override fun toString() =
        "SecurityItem(" +
            "title=${this.title}, " +
            "subtitle=${this.subtitle}, " +
            "iconResId=${this.iconResId}, " +
            "badgeCount=${this.badgeCount}, " +
            "enabled=${this.enabled}, " +
            "navigate=${this.navigate}" +
            ")"
}
