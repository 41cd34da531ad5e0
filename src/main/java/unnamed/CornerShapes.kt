package unnamed

/**
 * 50 percent on every corner.
 */
val defaultShape = cornerSize(50)

/**
 * Used to specify a cornerSize using the same percent size for all corners.
 */
fun cornerSize(size: Int): CornerSet {
    // The same corner instance is shared by all four corners.
    return PercentCornerSize(size).let {
        CornerSet(it, it, it, it)
    }
}

/**
 * Used to specify a cornerSize using the same size for all corners.
 */
fun cornerSize(size: Float): CornerSet {
    return FixedCornerSize(size).let {
        CornerSet(it, it, it, it)
    }
}

/**
 * Used to specify cornerSize for each of the four corners independently.
 */
fun cornerSize(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f
): CornerSet {
    // Any corner not passed stays at 0f.
    return CornerSet(
        FixedCornerSize(topStart),
        FixedCornerSize(topEnd),
        FixedCornerSize(bottomEnd),
        FixedCornerSize(bottomStart)
    )
}
