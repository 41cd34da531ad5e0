/*
 * Stores every argument of a TimelineContent.content call and replays them when invoked with a
 * composer, so the composable can run again later with the same inputs.
 */
package unnamed

import androidx.compose.runtime.Composer

class TimelineContentLambda(
    val startTime: Long?,
    val duration: Long,
    val trackIndex: Int,
    val onSeek: (Long) -> Unit,
    val onSeekEnd: (Long) -> Unit,
    val playerState: PlayerState,
    val timeline: TimelineSpec,
    val renderer: ContentRenderer,
    val style: ContentStyle,
    val modifierHolder: ModifierHolder,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        TimelineContent.content(
            startTime,
            duration,
            trackIndex,
            onSeek,
            onSeekEnd,
            playerState,
            timeline,
            renderer,
            style,
            modifierHolder,
            composer,
            RecomposeFlags.update(changed or 1)
        )
    }
}
