/*
 * Maps a list index to that item's content type, for lazy-list reuse.
 */
package unnamed

class ContentTypeLookup(val items: List<CourseSourceUiModel>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].contentType()
    }
}
