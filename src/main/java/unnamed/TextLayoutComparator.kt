/*
 * Compares the items of two TypeModels through TypeComparison. One TextMeasurer and each
 * LayoutSettings share the injected store as their cache. isSameContent ignores annotations, while
 * isSameContentStrict compares them and passes TypeComparison.strictEquality.
 */
package unnamed

internal class TextLayoutComparator(
    override val store : SelectableItemsSource.DefaultItemsSource
) : ScreenDependencies2 {

    val direction : TextDirection = TextDirection.Default

    /**
     * The cast cannot fail, since direction is always TextDirection.Default.
     */
    override val router : TextMeasurer = TextMeasurer(
        resourceLoader = TextMeasurer.defaultFactory,
        measureCache = store,
        layoutIntrinsics = direction as TextDirection.Default
    )

    fun isSameContent(oldItem : TypeModel, newItem : TypeModel) =
        TypeComparison.compare(
            LayoutSettings.create(
                compareAnnotations = false,
                direction = direction,
                cacheLayouts = store
            ),
            oldItem.items,
            newItem.items
        )

    /**
     * This differs from isSameContent only in compareAnnotations and the strictEquality argument.
     */
    fun isSameContentStrict(oldItem : TypeModel, newItem : TypeModel) =
        TypeComparison.compareStrict(
            TypeComparison.strictEquality,
            LayoutSettings.create(
                compareAnnotations = true,
                direction = direction,
                cacheLayouts = store
            ),
            oldItem.items,
            newItem.items
        )
}
