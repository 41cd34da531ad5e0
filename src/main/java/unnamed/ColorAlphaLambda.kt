package unnamed

class ColorAlphaLambda(
    private val color: ColorValue,
    private val alpha: () -> Float,
) : (DrawTarget) -> Unit {
    /**
     * alpha is read on every invocation, so each draw uses its current value.
     */
    override fun invoke(target: DrawTarget) {
        val alphaValue = alpha()
        target.drawRect(
            color = color,
            alpha = alphaValue,
        )
    }
}
