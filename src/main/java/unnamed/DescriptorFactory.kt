/*
 * Contract for building a key-indexed map from an annotation set.
 */
package unnamed

internal interface DescriptorFactory {
    fun create(annotations: AnnotationSet): KeyIndexedMap
}
