/*
 * Collects lazy grid item intervals by running the given builder at construction. Each items call
 * is stored as an interval, and the builder also records whether any call supplied its own span.
 */
package unnamed

import androidx.compose.runtime.Composable

class DefaultFactoryBuilder(builder: LazyGridScope.() -> Unit) :
    LazyLayoutIntervalContent<LazyGridInterval>(), LazyGridScope {
    var hasDefaultSpan = false
        private set

    val builderScope = LazyGridSpanLayoutProvider(this)

    /**
     * Declared before init so it already exists when the builder adds intervals.
     */
    override val entries: MutableIntervalList<LazyGridInterval> = MutableIntervalList()

    init {
        builder.invoke(this)
    }

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable LazyGridItemScope.(Int) -> Unit,
    ) {
        entries.addInterval(
            count,
            LazyGridInterval(key, span ?: DefaultFactoryLambda, contentType, itemContent),
        )
        // Becomes true once any call passes a span; omitted spans fall back to one cell.
        if (span != null) {
            hasDefaultSpan = true
        }
    }

    companion object {
        // Every item takes a single cell unless a span is given
        internal val DefaultFactoryLambda: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
    }
}
