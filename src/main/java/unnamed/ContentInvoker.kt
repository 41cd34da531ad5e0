/*
 * Renders the owner's held content lambda with the stored changed flags.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentInvoker(
    val owner : ComposableLambdaHolder,
    val content : (Composer, Int) -> Unit,
    val changedFlags : Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(composer : Composer?, changed : Int) {
        // The caller's changed argument is ignored; only the stored flags, with bit 0 forced on,
        // are adjusted.
        val updated = ChangedFlags.adjust(changedFlags or 0b1)
        HolderContent.render(owner, content, composer, updated)
    }
}
