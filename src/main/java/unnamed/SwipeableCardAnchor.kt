package unnamed

/** Where a swipeable row rests: its first buttons shown (START), closed, or its second buttons shown (END). */
enum class SwipeableCardAnchor {
    START,
    DEFAULT,
    END,
}
