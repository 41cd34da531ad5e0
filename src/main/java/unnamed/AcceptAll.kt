package unnamed

// Predicate that accepts every item.
object AcceptAll : (FilterItem) -> Boolean {
    /**
     * The item is ignored, so filtering with this keeps every element.
     */
    override fun invoke(it: FilterItem): Boolean {
        return true
    }
}
