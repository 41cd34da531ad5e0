/*
 * Security list entry for a phone setting. equals, hashCode and toString are written out by hand
 * over all six properties.
 */
package unnamed

data class SecurityPhoneItem(
    override val iconResId: Int,
    override val navigate: () -> Unit,
    override val title: UiText,
    override val subtitle: UiText?,
    override val composeKey: String,
    override val isVisible: Boolean,
) : SecurityListItem {

    /**
     * Two items are equal only when all six properties match, navigate included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityPhoneItem) return false
        if (iconResId != other.iconResId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isVisible != other.isVisible) return false
        // Lambdas have identity equality by default, so two items built with separate but
        // identical lambdas compare unequal.
        if (navigate != other.navigate) return false
        return composeKey == other.composeKey
    }

    /**
     * Folds the fields in the same order as equals using the multiplier 31, and a null subtitle
     * adds 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = iconResId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        result = result * 31 + isVisible.hashCode()
        result = result * 31 + navigate.hashCode()
        result = result * 31 + composeKey.hashCode()
        return result
    }

    /**
     * Fields appear in a different order from the constructor, with navigate after isVisible.
     */
    override fun toString(): String =
        "SecurityPhoneItem(iconResId=$iconResId, title=$title, subtitle=$subtitle, isVisible=$isVisible" +
            ", navigate=$navigate, composeKey=$composeKey)"
}
