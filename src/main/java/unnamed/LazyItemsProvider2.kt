/*
 * Extends ItemsSource with getters for a layout state and an item provider.
 */
package unnamed

internal interface LazyItemsProvider2 : ItemsSource {
    fun getLayoutState(): ItemsLayoutState

    fun getItemProvider(): androidx.compose.foundation.lazy.layout.b
}
