package unnamed

import androidx.compose.runtime.Composer

/** Re-runs the content of [content] with the given changed flags. */
class ComposeContentWrapper(
    private val content: DT2,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is always set; the changed argument from invoke is ignored.
        val flags = U44.u(changedFlags or 1)
        content.a(flags, composer)
    }
}
