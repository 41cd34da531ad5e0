/*
 * Holds one shared SerializerLookup that uses AnnotationFilter.Default for its collection,
 * serializer, deserializer, map key and map value.
 */
package unnamed

object Defaults3 {
    val defaults = SerializerLookup(
        collection = AnnotationFilter.Default,
        serializer = AnnotationFilter.Default,
        deserializer = AnnotationFilter.Default,
        mapKey = AnnotationFilter.Default,
        mapValue = AnnotationFilter.Default,
    )
}
