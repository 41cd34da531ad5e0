package unnamed

/**
 * Resolves the node's color. When it is unspecified (16), the color of [LocalColorOverride]
 * is used if present and specified, otherwise the color of [LocalContentColor].
 */
class TextColorProvider2(
    val indicationInstance: PressableNode,
) : ColorSource {
    override fun colorValue(): Long {
        val node = indicationInstance
        var color = node.indication.colorValue()
        // The node's own color wins whenever it is specified.
        if (color == 16L) {
            val colorOverride = currentValueOf(node, LocalColorOverride) as ColorOverride?
            if (colorOverride != null) {
                color = colorOverride.color
                // An override whose color is also 16 falls through to LocalContentColor instead of
                // being returned.
                if (color != 16L) {
                    return color
                }
            }
            color = (currentValueOf(node, LocalContentColor) as BoxedColor).value
        }
        return color
    }
}
