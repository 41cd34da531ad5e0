package unnamed

import java.util.Arrays

object FloatArrayHolder {
    val EMPTY_FLOATS: FloatArray

    init {
        // An empty buffer is set up here but not kept.
        val buffer = FloatBufferImpl()
        val requested = TableSizes.capacityFor(0)
        // A non-zero capacity is at least 7.
        val capacity = if (requested > 0) maxOf(7, TableSizes.normalize(requested)) else 0
        buffer.capacity = capacity
        val metadata: LongArray
        if (capacity == 0) {
            metadata = TableSizes.EMPTY_METADATA
        } else {
            // Rounds up to whole longs of eight bytes: capacity 7 gives (7 + 15) and -8 = 16, shr
            // 3 = 2 longs.
            val size = ((capacity + 15) and 7.inv()) shr 3
            metadata = LongArray(size)
            // every slot starts out empty
            Arrays.fill(metadata, 0, size, -9187201950435737472L)
        }
        buffer.metadata = metadata
        // mark the byte after the last slot
        val index = capacity shr 3
        // For capacity 7: index 0, shift 56, so the top byte of the first long.
        val mask = 255L shl ((capacity and 7) shl 3)
        metadata[index] = metadata[index] and mask.inv() or mask
        buffer.elements = FloatArray(capacity)
        EMPTY_FLOATS = FloatArray(0)
    }
}
