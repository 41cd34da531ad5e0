/*
 * Supplies TypeModel items to a BaseItemsSource. DefaultItemsSource reads them from
 * owner.source.items and casts each ItemMarker to TypeModel, which throws ClassCastException for
 * any other type.
 */
package unnamed

abstract class SelectableItemsSource : BaseItemsSource(7) {

    abstract fun getItems(owner: ItemsOwner): Collection<TypeModel>

    abstract fun toItem(item: ItemMarker): TypeModel

    object DefaultItemsSource : SelectableItemsSource() {
        override fun convertItem(item: ItemMarker): TypeModel = item as TypeModel

        override fun getItems(owner: ItemsOwner): Collection<TypeModel> = owner.source.items

        override fun toItem(item: ItemMarker): TypeModel = item as TypeModel
    }
}
