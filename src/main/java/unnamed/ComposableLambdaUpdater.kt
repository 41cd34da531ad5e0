/*
 * Keeps the argument and original flags of one renderOne call so the composer can replay it.
 */
package unnamed

import androidx.compose.runtime.Composer

// Restarts ComposableLambda.renderOne when its recompose scope is invalidated.
class ComposableLambdaUpdater(
    val changed: Int,
    val lambda: ComposableLambda,
    val argument: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * The composer's flags are ignored; the replay uses updateChangedFlags(changed) or 1.
     */
    override fun invoke(composer: Composer, flags: Int) {
        lambda.renderOne(argument, composer, ChangedFlags.updateChangedFlags(changed) or 1)
    }
}
