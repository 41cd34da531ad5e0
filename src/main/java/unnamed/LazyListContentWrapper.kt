/*
 * Composable lambda that hands a paginated list to Ve1.a. It remembers the item-building lambda, a
 * PaginatedListContent made from the pagination state, items, header, footer and loadMore
 * callback. The modifier, list state, padding, layout direction, arrangement and scroll flag go
 * directly to Ve1.a on each call and do not force the builder to be rebuilt.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyListContentWrapper(
    val modifier: Modifier,
    val listState: LazyListState,
    val contentPadding: gS1,
    val reverseLayout: Boolean,
    val verticalArrangement: Ao.l,
    val userScrollEnabled: Boolean,
    val paginationState: PaginationState<*>,
    val itemContent: FY,
    val listContent: (Sh1, List<Any?>) -> Unit,
    val items: PaginationItems<Any?>,
    val headerContent: (Rf1, Composer, Int) -> Unit,
    val showHeader: Boolean,
    val footerContent: (Rf1, Composer, Int) -> Unit,
    val showFooter: Boolean,
    val loadMore: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // A low-bits value of 2 means the inputs are unchanged, so when the composer is skipping,
        // the whole body is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.L(1064272411)
            // Kotlin's Boolean or does not short-circuit, so every changed call runs and records
            // its value even after an earlier call returns true. Only items is compared with
            // changedInstance.
            val invalid = composer.changed(paginationState) or composer.changed(itemContent) or
                composer.changed(listContent) or composer.changedInstance(items) or
                composer.changed(headerContent) or composer.changed(showHeader) or
                composer.changed(footerContent) or composer.changed(showFooter) or
                composer.changed(loadMore)
            var listBuilderState = composer.rememberedValue()
            // Rebuilds the list content only when one of its inputs changed
            if (invalid || listBuilderState === Composer.Empty) {
                // The builder is built from the captured inputs and is stored in the composer so
                // that later calls can reuse it.
                listBuilderState = PaginatedListContent(
                    paginationState,
                    listContent,
                    items,
                    itemContent,
                    headerContent,
                    showHeader,
                    footerContent,
                    showFooter,
                    loadMore,
                )
                composer.updateRememberedValue(listBuilderState)
            }
            // The unchecked cast holds because the remembered slot only ever receives a
            // PaginatedListContent here.
            val listBuilder = listBuilderState as (Sh1) -> Unit
            composer.D()
            // Both nulls and the masks 0 and 96 are fixed for this call, while the other arguments
            // come straight from the fields.
            Ve1.a(
                modifier,
                listState,
                contentPadding,
                reverseLayout,
                verticalArrangement,
                null,
                null,
                userScrollEnabled,
                listBuilder,
                composer,
                0,
                96,
            )
        }
    }
}
