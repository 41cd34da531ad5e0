/*
 * Interface whose companion exposes a default NullabilityAnnotationProvider built from
 * AnnotationFilter.
 */
package unnamed

public interface Provider<out T> {
    public companion object Defaults {
        public val defaultProvider = NullabilityAnnotationProvider(AnnotationFilter)
    }
}
