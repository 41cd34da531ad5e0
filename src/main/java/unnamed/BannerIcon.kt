package unnamed

/** The icon at the start of an information banner: [Default] is the info icon, or [iconRes] when given. */
sealed interface BannerIcon {
    data class Default(val iconRes: Int?) : BannerIcon
}
