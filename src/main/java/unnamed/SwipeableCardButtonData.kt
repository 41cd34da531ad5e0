package unnamed

/**
 * iconTint may be null, while color is always required.
 */
data class SwipeableCardButtonData(
    val iconRes: Int,
    val iconTint: Color2?,
    val color: Color2,
    val onClick: Callback
)
