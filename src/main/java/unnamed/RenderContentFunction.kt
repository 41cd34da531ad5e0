/*
 * Forwards the stored bits, state and content to ContentRenderer with the composer passed in.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class RenderContentFunction(
    val bits: Long,
    val state: ColorToken,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        (changed as Number).toInt()
        // The call's changed value is only cast, never used; stored flags get bit 1 set, so 4
        // becomes 5 before updateChangedFlags.
        val flags = ComposeUtils.updateChangedFlags(changedFlags or 1)
        ContentRenderer.renderContent(bits, state, content, composer, flags)
        return Unit
    }
}
