/*
 * Type wrapper that carries its metadata map into every rewrapped type that newWrapper creates.
 */
package unnamed

internal class StatefulContextNode(
    type: AbstractType,
    private val metadata: KeyIndexedMap,
) : DelegatingType2(type) {
    override fun newWrapper(type: AbstractType): TypeWrapper {
        return StatefulContextNode(type, metadata)
    }

    override fun getMetadata(): KeyIndexedMap = metadata
}
