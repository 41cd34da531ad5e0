/*
 * Each constructor value maps in order to one ListItem parameter, from the modifier and calendar
 * state through the four month slot lambdas. Only the two trailing Ints are altered on the way.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Re-invokes [ListItem] with the captured arguments when its group restarts. */
class ListItemRenderer(
    val isVisible: Modifier,
    val isBlocking: CalendarState,
    val color: Boolean,
    val text: Boolean,
    val content: Boolean,
    val onInteraction: ListItemOptions,
    val x: ListItemStyle,
    val date: ListItemContent,
    val `continue`: (LayoutScope, CalendarMonth, Composer, Int) -> Unit,
    val day: (LayoutScope, CalendarMonth, (Composer, Int) -> Unit, Composer, Int) -> Unit,
    val type: (LayoutScope, CalendarMonth, Composer, Int) -> Unit,
    val state: (LazyItemScope, CalendarMonth, (Composer, Int) -> Unit, Composer, Int) -> Unit,
    val callback: Int,
    val name: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // callback has its lowest bit forced on before updateFlags, e.g. 4 becomes 5 and 5 stays
        // 5, while name goes to updateFlags as it is.
        ListItem(
            isVisible,
            isBlocking,
            color,
            text,
            content,
            onInteraction,
            x,
            date,
            `continue`,
            day,
            type,
            state,
            composer,
            updateFlags(callback or 1),
            updateFlags(name),
        )
    }
}
