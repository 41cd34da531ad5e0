/*
 * Property reference whose store both creates new sources and carries function metadata.
 */
package unnamed

public interface SourceProperty<V> : PropertyReference<V> {
    public val store: Companion<V>

    public interface Companion<V> : Producer<V>, FunctionMetadata<V>

    public fun interface Producer<V> {
        public fun createSource(): SourceProperty<V>
    }
}
