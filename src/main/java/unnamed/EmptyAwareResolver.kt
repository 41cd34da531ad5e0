/*
 * Wraps a non-empty annotation set in a one-attribute map; an empty set gets the shared EMPTY map.
 */
package unnamed

object EmptyAwareResolver : DescriptorFactory {

    override fun create(annotations: AnnotationSet): KeyIndexedMap {
        return if (annotations.isEmpty()) {
            KeyIndexedMap.EMPTY
        } else {
            KeyIndexedMap.of(listOf(AnnotationsAttribute(annotations)))
        }
    }
}
