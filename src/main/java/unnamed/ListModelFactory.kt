/*
 * A factory lambda. Each call builds a new FilterableSelector from the stored source, context,
 * filter and converter.
 */
package unnamed

class ListModelFactory(
    val source: SelectorValue,
    val context: SelectorContext,
    val filter: (SelectorValue) -> Boolean,
    val converter: (Float) -> Float
) : Function0<FilterableSelector> {
    override fun invoke(): FilterableSelector {
        return FilterableSelector(source, context, filter, converter)
    }
}
