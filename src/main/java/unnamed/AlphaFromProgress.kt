package unnamed

/**
 * Full alpha once [progress] reaches 1, a dimmed alpha before that.
 */
class AlphaFromProgress(
    val progress: () -> Float,
) : () -> Float {
    /**
     * Progress is read on every call; for example, 0.99 still gives 0.3.
     */
    override fun invoke(): Float = if (progress() >= 1f) 1f else 0.3f
}
