package unnamed

import kotlin.math.max

// Open-addressing set of longs whose slots are probed in groups of eight control bytes.
class SwissLongSet(capacity: Int) : LongSet() {
    // Insertions left: the load limit for the current mask minus the current size.
    var growthLeft = 0

    init {
        // Zero capacity is accepted; only negatives are rejected.
        if (capacity < 0) throwIllegalArgument("Capacity must be a positive value.")

        allocate(SwissTableUtil.bucketCountFor(capacity))
    }

    fun findFirstMatch(hash: Int): Int {
        val mask = this.mask
        // Start at the hash location and probe one group of eight slots at a time
        var m = hash and mask
        var stride = 0
        while (true) {
            // Reads eight control bytes starting at slot m, even when they straddle two longs.
            // When shift is 0, the mask term zeroes the second long's contribution.
            val shift = m and 7 shl 3
            val group = control[m shr 3] ushr shift or
                (control[(m shr 3) + 1] shl (64 - shift) and (-shift.toLong() shr 63))
            // High bit set for every empty or deleted slot in the group
            val matchBits =
                group and (group.inv() shl 7) and -9187201950435737472L
            if (matchBits != 0L) {
                // The lowest matching byte gives the slot offset within the group; the mask wraps
                // the result.
                return (m + (java.lang.Long.numberOfTrailingZeros(matchBits) shr 3)) and mask
            }
            stride += 8
            // The stride grows by 8 each round, so probes land at offsets 8, 24, 48 and so on from
            // the start.
            m = (m + stride) and mask
        }
    }

    fun allocate(buckets: Int) {
        // A non-empty table has a mask of at least 7, which is one full group.
        mask = if (buckets > 0) max(7, SwissTableUtil.highBitMask(buckets)) else 0
        control = if (mask == 0) {
            SwissTableUtil.EMPTY_GROUP
        } else {
            // For example, mask 7 gives (22 and 7.inv()) ushr 3 = 2 longs.
            val size = (mask + 15 and 7.inv()) ushr 3
            LongArray(size).also {
                it.fill(-0x7f7f7f7f7f7f7f80L, 0, size)
            }
        }
        val sentinel = 255L shl ((mask and 7) shl 3)
        // Sets control byte number mask to all ones and leaves the other bytes in that long
        // unchanged.
        control[mask ushr 3] = control[mask ushr 3] and sentinel.inv() or sentinel
        growthLeft = SwissTableUtil.nextCapacity(mask) - size
        keys = LongArray(mask)
    }
}
