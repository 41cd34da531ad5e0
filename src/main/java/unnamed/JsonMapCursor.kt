/*
 * Reads a JSON object as a flat run of key and value slots: even positions decode the key as a
 * primitive, odd ones the value stored under it.
 */
package unnamed

class JsonMapCursor(format: JsonFormat, private val source: JsonMapNode) :
    JsonTreeReader(format, source) {
    private val keys = source.content.keys.toList()

    // Each key contributes name+value elements.
    private val slotCount = keys.size * 2
    private var position = -1

    override fun keyAt(desc: SerialDescriptor, index: Int): String = keys[index / 2]

    override fun valueFor(s: String): JsonNode =
        if (position % 2 == 0) jsonPrimitive(s) else getValue(s, source)

    override fun getSource(): JsonNode = source

    override fun asMap(): JsonMapNode = source

    override fun close(desc: SerialDescriptor) {}

    /**
     * With two keys it returns 0 through 3, then -1 to end decoding.
     */
    override fun advance(desc: SerialDescriptor): Int =
        if (position < slotCount - 1) ++position else -1
}
