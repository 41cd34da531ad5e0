package unnamed

/**
 * Holds the shared [RectangleShape] instance.
 */
internal object RectangleShapes {
    /**
     * RectangleShape has no fields, so this one instance serves every caller.
     */
    val instance = RectangleShape()
}
