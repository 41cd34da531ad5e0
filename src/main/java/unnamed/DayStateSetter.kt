/*
 * Semantics block for a calendar day. When dayNumber equals the first visible index, or else the
 * index of the last visible item, it exposes two custom accessibility actions built from the day,
 * the scope and the two labels. Any other day gets an empty action list.
 */
package unnamed

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import kotlinx.coroutines.CoroutineScope

class DayStateSetter(
    val calendarDay: CalendarDay,
    val dayNumber: Int,
    val scope: CoroutineScope,
    val dateActionLabel: String,
    val monthHeaderActionLabel: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        val day = calendarDay
        val ofTarget = day.firstVisibleIndex() == dayNumber
        // the last visible item is only checked when the first one does not match
        val actions = if (ofTarget || day.layoutInfo().visibleItems().lastOrNull()?.getIndex() == dayNumber) {
            val ctx = scope
            listOf(
                CustomAccessibilityAction(dateActionLabel, DateCellSetter(day, ctx)),
                CustomAccessibilityAction(monthHeaderActionLabel, MonthCellSetter(0, day, ctx))
            )
        } else {
            // The empty list is still assigned, so customActions is set on every call.
            emptyList()
        }

        properties.customActions = actions
    }
}
