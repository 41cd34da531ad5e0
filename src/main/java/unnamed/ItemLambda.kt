/*
 * Shows the header for one CalendarMonth inside a WeightScope, padded 32 dp above and 11 dp below,
 * and skips recomposition when the month has not changed.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemLambda: QuadFunction<WeightScope, CalendarMonth, Composer, Int, Unit> {
    override fun invoke(
        scope: WeightScope,
        calendarMonth: CalendarMonth,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Work out whether the month changed when the caller did not pass that state
        if ((dirty and 0x30) == 0) {
            // This adds 32 if the composer sees a new month and 16 otherwise, so the skip test
            // below always has month state to read.
            dirty = dirty or if (composer.changed(calendarMonth)) 32 else 16
        }
        // The mask keeps 0x80, 0x10 and 0x1, so it skips only on exactly 144: changed = 128 with
        // the same month gives 144 and skips, while a new month gives 160 and draws.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MonthHeaderText.MonthHeader(
                modifier = Modifier.padding(top = 32.dp, bottom = 11.dp),
                calendarMonth = calendarMonth
            )
        }
    }
}
