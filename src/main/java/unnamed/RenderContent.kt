package unnamed

import androidx.compose.runtime.Composer

/**
 * Re-invokes [content] with updated changed flags when its scope recomposes.
 */
internal class RenderContent(
    private val content: AnimatedContentHost,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit is set on the stored flags, and p2 is ignored.
        val flags = ComposeUtils.updateChangedFlags(flags or 1)
        content.render(flags, p1)
    }
}
