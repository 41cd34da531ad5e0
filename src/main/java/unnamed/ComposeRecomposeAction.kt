/*
 * A Compose restart callback that re-renders its owner with the stored flags.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeRecomposeAction(
    val owner: RestartableContent,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 before updateChangedFlags marks the call as forced before render runs
        // again.
        val updatedFlags = ComposeUtils.updateChangedFlags(flags or 1)
        owner.render(updatedFlags, composer)
    }
}
