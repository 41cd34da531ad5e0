/*
 * Declares a component that is also a list provider and exposes typed, named items.
 */
package unnamed

interface ItemListProvider : AppComponent, ListProvider {

    val items: List<TypedNamedItem>
}
