package unnamed

/**
 * Base class to manage pre-allocated slots.
 * */
abstract class SlotPool<S : ChildrenMatcher<*>> {
    var slots: Array<S?>? = null
    var size: Int = 0
    var nextIndex: Int = 0
    var subscriptionCountFlow: SubscriptionCountFlow? = null

    abstract fun createSlotArray(): Array<ChildrenMatcher<*>?>

    abstract fun createSlot(): S

    /**
     * Acquire a free slot from the pool, growing the slot array when it is full.
     *
     * @return the acquired slot.
     */
    @Suppress("UNCHECKED_CAST")
    fun acquire(): S {
        var slot: S
        val countFlow: SubscriptionCountFlow?
        synchronized(this) {
            var slots: Array<S?>? = this.slots
            if (slots == null) {
                // The first acquire allocates the slot array lazily.
                slots = createSlotArray() as Array<S?>
                this.slots = slots
            } else if (size >= slots.size) {
                // A full array doubles in length, so 8 slots become 16. The new half starts null
                // and is filled on demand by createSlot.
                slots = slots.copyOf(2 * slots.size)
                this.slots = slots
            }

            var index: Int = nextIndex

            // Scans round-robin from nextIndex, wrapping to 0. The loop ends only when a slot
            // matches this pool.
            do {
                var candidate = slots[index]
                if (candidate == null) {
                    candidate = createSlot()
                    slots[index] = candidate
                }
                slot = candidate

                index++
                if (index >= slots.size) {
                    index = 0
                }
            } while (!slot.matches(this))

            // The next search resumes just past the acquired slot.
            nextIndex = index

            size++
            countFlow = subscriptionCountFlow
        }
        // The count is changed only after the lock is released.
        countFlow?.increment(1)
        return slot
    }

    /**
     * Returns the flow of the number of currently acquired slots, creating it on first use
     * with the current [size] as its initial value.
     * */
    fun getSubscriptionCountFlow(): SubscriptionCountFlow =
        synchronized(this) {
            subscriptionCountFlow
                ?: SubscriptionCountFlow(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
                    .also {
                        // The current size is emitted on creation, so the first reader sees slots
                        // acquired before the flow existed.
                        it.tryEmit(size)
                        subscriptionCountFlow = it
                    }
        }

    /**
     * Release the slot from the pool and resume the continuations it returns.
     *
     * @param[slot] The slot to release.
     * */
    fun release(slot: S) {
        val countFlow: SubscriptionCountFlow?
        val continuationsToResume: Array<Continuation<Unit>?>
        synchronized(this) {
            size--
            countFlow = subscriptionCountFlow
            if (size == 0) {
                // With no slots held, searches restart at index 0.
                this.nextIndex = 0
            }
            // Continuations are collected under the lock but resumed after it is released.
            continuationsToResume = slot.getChildren(this)
        }
        continuationsToResume.forEach { continuation ->
            continuation?.resumeWith(Unit)
        }
        countFlow?.increment(-1)
    }
}
