package unnamed

import com.belvirel.bundle.R

/**
 * Every getter returns a constructor property unchanged, so a different entry is made with copy()
 * or new arguments.
 */
data class ThemeItem(
    override val title: UiText = UiText.resource(R.string.header_theme),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_theme,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: Callback<Unit> = IndexedCallback(1),
) : ActionItem {
    override fun getPriority(): Int {
        return iconResId
    }

    override fun getOnClick(): Callback<Unit> {
        return navigate
    }

    override fun getIcon(): UiText? {
        return subtitle
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun getDescription(): String? {
        return badgeCount
    }
}
