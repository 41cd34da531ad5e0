/*
 * Per-position item content for a lazy chat message list. Each call looks up one message and hands
 * it to ChatItemRenderer.render, along with the list state, the callbacks and the overrides
 * captured at construction.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ItemsContentLambda(
    private val items: List<TicketMessageUiModel>,
    private val listState: PaginationState<TicketMessageUiModel>,
    private val itemLabel: Function1<Any?, Any?>,
    private val itemIcon: Function1<Any?, Any?>,
    private val onItemClick: Function1<Any?, Any?>,
    private val itemContent: Function2<Any?, Any?, Any?>,
    private val itemOverrides: Map<Any?, Any?>,
    private val footerContent: Function2<Any?, Any?, Any?>
) {
    @Composable
    operator fun invoke(lazyItemScope: AnimatedModifierFactory, position: Int) {
        // Position must be a valid index into items, or this throws before anything renders.
        val chatMessageUiModel = items[position]
        // All captured values pass through unchanged, and the only modifier is the default-spring
        // animation derived from lazyItemScope.
        ChatItemRenderer.render(
            listState = listState,
            itemLabel = itemLabel,
            itemIcon = itemIcon,
            onItemClick = onItemClick,
            itemContent = itemContent,
            itemOverrides = itemOverrides,
            footerContent = footerContent,
            modifier = AnimatedModifierFactory.withDefaultSprings(lazyItemScope, Modifier),
            index = position,
            chatMessageUiModel = chatMessageUiModel
        )
    }
}
