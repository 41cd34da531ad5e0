/*
 * Open-addressing hash map from Int keys to values, with one control byte per slot packed eight to
 * a Long. A byte below 0x80 holds the low seven hash bits of a full slot, 0x80 marks empty, 254
 * marks deleted, and a 0xFF sentinel follows the last slot; the first slots' control bytes are
 * mirrored after the sentinel so eight-byte reads past the end wrap. Lookups and inserts read
 * eight control bytes at once, confirm candidates by comparing keys, and probe onward by growing
 * strides. put goes through findOrInsertSlot, which rehashes in place or grows through allocate
 * when growthLeft runs out.
 */
package unnamed

// Класс для хеш-таблицы с int ключами
class IntHashMap<V>(initialCapacity: Int = 6) : AbstractIntMap<V>() {

    /**
     * Empty slots that inserts may still take before the table is rebuilt; only an insert into an
     * empty slot (not a deleted one) lowers it, and remove never raises it.
     */
    var growthLeft = 0

    init {
        if (initialCapacity < 0) {
            RuntimeChecks.fail("Capacity must be a positive value.")
        }
        allocate(SwissTableUtil.capacityForBuckets(initialCapacity))
    }

    fun clear() {
        size = 0
        // EMPTY_GROUP is not written here; only control arrays made by allocate are reset.
        if (controls !== SwissTableUtil.EMPTY_GROUP) {
            ArrayHelpers.fillEmpty(controls)
            // Помечает сентинел после последнего слота
            val sentinelIndex = capacity shr 3
            // Example: capacity 15 puts the sentinel in word 1, byte 7.
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            controls[sentinelIndex] = (controls[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        }
        slots.fill(null, 0, capacity)
        // With size already zero, growthLeft becomes the full bucket count for the capacity.
        growthLeft = SwissTableUtil.bucketCountFor(capacity) - size
    }

    fun findOrInsertSlot(key: Int): Int {
        val hashMul = key.hashCode() * -862048943
        val hash = hashMul xor (hashMul shl 16)
        // h1 picks the probe start and h2 is what control bytes store, so a byte match only marks
        // a candidate that the key compare must confirm.
        val h1 = hash ushr 7
        val h2 = (hash and 0x7F).toLong()
        // capacity has the form 2^n−1, so and-ing with it wraps an index into the table.
        var index = h1 and capacity

        var count = 0

        while (true) {
            // Читает 8 управляющих байтов, начиная с index
            val groupIndex = index shr 3
            val groupShift = (index and 7) shl 3
            // Joins bytes of the current and next word; a Long shift by 64 acts as a shift by 0,
            // so the sign-derived mask drops the next word when groupShift is 0.
            val group = ((controls[groupIndex + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (controls[groupIndex] ushr groupShift)
            val hMatch = group xor (h2 * 72340172838076673L)

            // Sets one flag bit per byte for bytes that may equal h2; the lowest flag is the
            // nearest candidate slot.
            var matches = hMatch.inv() and (hMatch - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val bitIndex = (java.lang.Long.numberOfTrailingZeros(matches) shr 3)
                val insertIndex = (index + bitIndex) and capacity
                if (keys[insertIndex] == key) {
                    return insertIndex
                }
                // Clears the lowest flag to move to the next candidate.
                matches = matches and (matches - 1)
            }

            // В группе есть пустой слот — ключа в таблице нет
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {

                // The group test just above flags only 0x80 bytes, since 254 and 0xFF have bit 1
                // set, so deleted slots don't end the probe; findFirstEmpty may then pick an empty
                // or a deleted slot.
                index = findFirstEmpty(h1)
                // Reusing a deleted slot spends no growthLeft, so the table is rebuilt only when
                // no growth is left and the chosen slot is empty.
                if (growthLeft == 0 && ((controls[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != 254L) {
                    // Перехеширование на месте, если много удалённых слотов, иначе увеличение ёмкости
                    if (capacity > 8 && java.lang.Long.compareUnsigned(size * 32L, capacity * 25L) <= 0) {
                        val oldCapacity = capacity
                        val oldControls = controls
                        val oldKeys = keys
                        val oldSlots = slots

                        // The loop below treats each 254 byte as an entry still to be placed and
                        // each 0x80 byte as free.
                        SwissTableUtil.markDeletedControls(oldControls, oldCapacity)

                        var oldIndex = 0
                        var lastEmptyIndex = -1

                        while (oldIndex != oldCapacity) {
                            val ctrlIndex = oldIndex shr 3
                            val ctrlShift = (oldIndex and 7) shl 3
                            val oldGroup = (oldControls[ctrlIndex] shr ctrlShift) and 0xFFL

                            // An empty slot is remembered as scratch space for the swap below.
                            if (oldGroup == 0x80L) {
                                lastEmptyIndex = oldIndex
                                oldIndex++
                                continue
                            } else if (oldGroup != 254L) {
                                oldIndex++
                                continue
                            } else {
                                val originalMul = oldKeys[oldIndex].hashCode() * -862048943
                                val originalHash = originalMul xor (originalMul shl 16)
                                val originalH1 = originalHash ushr 7
                                val newFirstEmpty = findFirstEmpty(originalH1)
                                val probeStart = originalH1 and oldCapacity
                                val h2Int = originalHash and 0x7F

                                // If the entry's first free slot falls in the same probe group as
                                // where it sits, both measured from its probe start, it stays put
                                // and just gets its h2 byte back.
                                if (((newFirstEmpty - probeStart) and oldCapacity) / 8 == ((oldIndex - probeStart) and oldCapacity) / 8) {
                                    oldControls[ctrlIndex] = (oldControls[ctrlIndex] and (0xFFL shl ctrlShift).inv()) or (h2Int.toLong() shl ctrlShift)
                                    // Rewrites the last control word as the first seven bytes of
                                    // word 0 with the top byte's high bit set, keeping the wrapped
                                    // copy current.
                                    oldControls.set(oldControls.size - 1, (oldControls[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE)
                                    oldIndex++
                                    continue
                                } else {
                                    val targetIndex = newFirstEmpty shr 3
                                    val targetCtrl = oldControls[targetIndex]
                                    val targetShift = (newFirstEmpty and 7) shl 3

                                    // Target slot is empty: move the entry there and free its old
                                    // slot.
                                    if (((targetCtrl shr targetShift) and 0xFFL) == 0x80L) {
                                        oldControls[targetIndex] = ((0xFFL shl targetShift).inv() and targetCtrl) or (h2Int.toLong() shl targetShift)
                                        oldControls[ctrlIndex] = (oldControls[ctrlIndex] and (0xFFL shl ctrlShift).inv()) or (0x80L shl ctrlShift)
                                        oldKeys[newFirstEmpty] = oldKeys[oldIndex]
                                        oldKeys[oldIndex] = 0
                                        oldSlots[newFirstEmpty] = oldSlots[oldIndex]
                                        oldSlots[oldIndex] = null
                                        lastEmptyIndex = oldIndex
                                    } else {
                                        // Target holds another entry still to be placed: swap the
                                        // two through the scratch empty slot, then step oldIndex
                                        // back so the entry that landed here is handled next.
                                        oldControls[targetIndex] = (h2Int.toLong() shl targetShift) or ((0xFFL shl targetShift).inv() and targetCtrl)
                                        if (lastEmptyIndex == -1) {
                                            lastEmptyIndex = SwissTableUtil.findEmptyControl(oldControls, oldIndex + 1, oldCapacity)
                                        }
                                        oldKeys[lastEmptyIndex] = oldKeys[newFirstEmpty]
                                        oldKeys[newFirstEmpty] = oldKeys[oldIndex]
                                        oldKeys[oldIndex] = oldKeys[lastEmptyIndex]
                                        oldSlots[lastEmptyIndex] = oldSlots[newFirstEmpty]
                                        oldSlots[newFirstEmpty] = oldSlots[oldIndex]
                                        oldSlots[oldIndex] = oldSlots[lastEmptyIndex]
                                        oldIndex -= 1
                                    }
                                    oldControls.set(oldControls.size - 1, (oldControls[0] and 0xFFFFFFFFFFFFFFL) or Long.MIN_VALUE)
                                    oldIndex++
                                }
                            }
                        }
                        // No deleted bytes remain after this pass, so growth is recomputed from
                        // size alone.
                        growthLeft = SwissTableUtil.bucketCountFor(capacity) - size
                    } else {
                        val oldCtrl = controls
                        val oldSlots = keys
                        val oldValues = slots

                        val oldCap = capacity

                        // allocate keeps size, so the growthLeft it sets already nets out the
                        // entries copied below.
                        allocate(SwissTableUtil.nextCapacity(oldCap))

                        val newCtrl = controls

                        val newSlots = keys
                        val newValues = slots
                        val newCapty = capacity

                        var oldIteratorIndex = 0
                        while (oldIteratorIndex < oldCap) {
                            val oldState = (oldCtrl[oldIteratorIndex shr 3] shr ((oldIteratorIndex and 7) shl 3)) and 0xFFL

                            // Only bytes below 0x80 are full slots; empty, deleted and sentinel
                            // bytes are skipped, so growing also drops tombstones.
                            if (oldState < 0x80L) {
                                val k = oldSlots[oldIteratorIndex]
                                val keyMul = k.hashCode() * -862048943
                                val keyHash = keyMul xor (keyMul shl 16)
                                val newIndex = findFirstEmpty(keyHash ushr 7)

                                val newH2 = keyHash and 0x7F
                                newCtrl[newIndex shr 3] = (newCtrl[newIndex shr 3] and (0xFFL shl ((newIndex and 7) shl 3)).inv()) or (newH2.toLong() shl ((newIndex and 7) shl 3))
                                // For slots in the first group this mirrors the word into the copy
                                // after the sentinel; for later slots it rewrites the same word.
                                newCtrl[(((newIndex - 7) and newCapty) + (newCapty and 7)) shr 3] = newCtrl[newIndex shr 3]

                                newSlots[newIndex] = k
                                newValues[newIndex] = oldValues[oldIteratorIndex]
                            }
                            oldIteratorIndex++
                        }
                    }
                    // Probes again because the control bytes have changed.
                    index = findFirstEmpty(h1)
                }
                // Only counts the entry and claims the control byte; the caller writes the key and
                // value.
                size++

                val slotGroup = index shr 3
                val slotCtrl = controls[slotGroup]
                val slotShift = (index and 7) shl 3
                growthLeft -= if (((slotCtrl shr slotShift) and 0xFFL) == 0x80L) 1 else 0

                val updatedCtrl = (slotCtrl and (0xFFL shl slotShift).inv()) or (h2 shl slotShift)
                controls[slotGroup] = updatedCtrl
                // Example: capacity 15, index 2 gives ((2−7) and 15)+7=18, word 2, the copy after
                // the sentinel; index 9 gives word 1, its own word.
                controls[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updatedCtrl

                return index
            }
            // The stride grows by 8 each round, so groups are read at offsets 8, 24, 48 from the
            // start, wrapped by the mask.
            count += 8
            index = (index + count) and capacity
        }
    }

    /**
     * Returns the first slot on the probe path whose byte has bit 7 set and bit 0 clear, which
     * picks empty or deleted slots and skips full bytes and the 0xFF sentinel; it loops until one
     * is found, so the table must hold such a slot.
     */
    fun findFirstEmpty(hash: Int): Int {
        var index = hash and capacity
        var step = 0
        while (true) {
            val groupIndex = index shr 3
            val groupShift = (index and 7) shl 3
            val group = ((controls[groupIndex + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (controls[groupIndex] ushr groupShift)
            val empty = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L

            if (empty != 0L) {
                return (index + (java.lang.Long.numberOfTrailingZeros(empty) shr 3)) and capacity
            }
            step += 8
            index = (index + step) and capacity
        }
    }

    /**
     * Sets capacity to a mask of at least 7 (or 0), fills the control words, places the sentinel
     * and replaces keys and slots with fresh arrays; callers that keep data must hold the old
     * arrays first, as the grow path does.
     */
    fun allocate(modCapacity: Int) {
        capacity = if (modCapacity > 0) {
            maxOf(7, SwissTableUtil.highBitMask(modCapacity))
        } else {
            0
        }
        controls = if (capacity == 0) {
            SwissTableUtil.EMPTY_GROUP
        } else {
            // Word count: capacity 7 gives 2 words, capacity 15 gives 3, leaving room for the
            // sentinel and the wrapped copy.
            LongArray(((capacity + 15) and 7.inv()) shr 3) { -9187201950435737472L }
        }
        val sentinelIndex = capacity shr 3
        val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
        controls[sentinelIndex] = (controls[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        growthLeft = SwissTableUtil.bucketCountFor(capacity) - size
        keys = IntArray(capacity)
        slots = Array(capacity) { null }
    }


    /**
     * Uses the same probe as findOrInsertSlot; a hit leaves a 254 tombstone so later probes keep
     * going past it, and an empty byte in a group ends the search with null.
     */
    fun remove(key: Int): V? {
        val hashMul = key.hashCode() * -862048943
        val hash0 = hashMul xor (hashMul shl 16)
        val h2 = hash0 and 0x7F
        var index = (hash0 ushr 7) and capacity
        var count = 0
        while (true) {
            val groupIndex = index shr 3
            val groupShift = (index and 7) shl 3
            val group = ((controls[groupIndex + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (controls[groupIndex] ushr groupShift)
            val hMatch = (h2.toLong() * 72340172838076673L) xor group
            var matches = hMatch.inv() and (hMatch - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val bitIndex = (java.lang.Long.numberOfTrailingZeros(matches) shr 3)
                val slot = (index + bitIndex) and capacity
                if (keys[slot] == key) {
                    size -= 1
                    // Помечает слот как удалённый
                    val slotGroup = slot shr 3
                    val slotShift = (slot and 7) shl 3
                    val deletedCtrl = (controls[slotGroup] and (0xFFL shl slotShift).inv()) or (254L shl slotShift)
                    controls[slotGroup] = deletedCtrl
                    controls[(((slot - 7) and capacity) + (capacity and 7)) shr 3] = deletedCtrl
                    @Suppress("UNCHECKED_CAST")
                    val oldValue = slots[slot] as V
                    // Nulls the value so the map no longer holds it; the key stays but is ignored
                    // behind the tombstone.
                    slots[slot] = null
                    return oldValue
                }
                matches = matches and (matches - 1)
            }
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            count += 8
            index = (index + count) and capacity
        }
    }

    /**
     * An existing key gets its value replaced; a new key lands in the slot findOrInsertSlot
     * claimed.
     */
    fun put(x: Int, value: V) {
        val index = findOrInsertSlot(x)
        keys[index] = x
        slots[index] = value
    }
}
