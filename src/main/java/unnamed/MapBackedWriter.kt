package unnamed

import java.util.LinkedHashMap

/**
 * An encoder that collects every written element into a map and builds a [TreeObject] from it.
 */
internal open class MapBackedWriter(
    t: JsonFormat,
    function: (TreeElement) -> Unit,
) : TreeEncoderBase(t, function) {
    /**
     * LinkedHashMap keeps write order, so the built object lists fields in encoding order.
     */
    private val entries = LinkedHashMap<String, TreeElement>()

    final override fun <T : Any> encodeNullableElement(
        rt: ElementDescriptor,
        i: Int,
        fu: ReadableFlow<T>,
        o: T?
    ) {
        // Null values are written only when the configuration asks for them.
        if (o != null || configuration.encodeNulls) {
            super.encodeNullableElement(rt, i, fu, o)
        }
    }

    override fun createEncoder(): TreeElement = TreeObject(entries)

    override fun putEncoder(encoder: TreeElement, key: String) {
        // A repeated key overwrites the earlier element but keeps its original position.
        entries[key] = encoder
    }
}
