package unnamed

/**
 * The tabs of the main screen's bottom bar, in no particular order (TabBar sets the order).
 */
enum class BottomTab {
    Overview,
    Markets,
    Spot,
    Support,
    Hub,
}
