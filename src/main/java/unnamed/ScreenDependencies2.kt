/*
 * Declares the router and item source a screen needs, plus a shared default comparator.
 */
package unnamed

interface ScreenDependencies2 : BaseDependencies {
    val router: Router
    val store: SelectableItemsSource

    companion object {
        val DEFAULT: TextLayoutComparator = TextLayoutComparator(SelectableItemsSource.DefaultItemsSource)
    }
}
