/*
 * Collects alignment line values for an owning host. recalculateAlignments clears the map and
 * visits children through owner.addChangeListener. It maps each child line up the coordinator
 * chain with the abstract calculatePosition, merges repeated lines, then adds the owner's own
 * lines. markDirty flags the holder pending and walks upward through owner.duplicate(), passing
 * placement or layout requests to each host on the way. The needs* flags drive both markDirty and
 * updateParent, which picks the nearest host whose lines are in use.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

abstract class AlignmentLinesHolder(
    val owner: LayoutHost,
) {

    var isUpdatePending: Boolean = true

    val alignmentLines: HashMap<AlignmentLine, Int> = HashMap()

    var parent: LayoutHost? = null

    var needsMeasurement: Boolean = false

    var needsPlacement: Boolean = false

    var needsPlacementOfParent: Boolean = false

    var needsMeasurementOfParent: Boolean = false

    var needsSizeUpdate: Boolean = false

    fun markDirty() {
        isUpdatePending = true
        // Stops when owner.duplicate() is null; otherwise the last call repeats this on that
        // host's state, so marking climbs until no host is returned.
        val parent = owner.duplicate() ?: return
        // needsPlacement wins over size or measurement: the host gets onDetached, not
        // requestLayout.
        if (needsPlacement) {
            parent.onDetached()
        } else if (needsSizeUpdate || needsMeasurement) {
            parent.requestLayout()
        }
        if (needsPlacementOfParent) {
            owner.onDetached()
        }
        if (needsMeasurementOfParent) {
            owner.requestLayout()
        }
        parent.getLayoutState().markDirty()
    }

    fun recalculateAlignments() {
        alignmentLines.clear()
        owner.addChangeListener { parent ->
            if (!parent.isAttached()) return@addChangeListener
            // A child still marked pending is invalidated first, so its lines are current before
            // they are read.
            if (parent.getLayoutState().isUpdatePending) parent.invalidate()
            val alignmentLines = parent.getLayoutState().alignmentLines
            for ((key, value) in alignmentLines) {
                updateAlignmentLine(key, value, parent.innerCoordinator())
            }
            // Lines declared by coordinators between the child and the owner's inner coordinator
            // are added too; the loop ends only on reaching that coordinator.
            var currentParent = parent.innerCoordinator().wrappedBy
            while (currentParent != this.owner.innerCoordinator()) {
                val lines = getAlignmentLines(currentParent).keys
                lines.forEach { alignmentLine ->
                    updateAlignmentLine(alignmentLine, getAlignmentValue(currentParent, alignmentLine), currentParent)
                }
                currentParent = currentParent.wrappedBy
            }
        }
        // Adds the lines provided by the owner's own coordinator
        this.alignmentLines.putAll(getAlignmentLines(owner.innerCoordinator()))
        isUpdatePending = false
    }

    private fun updateAlignmentLine(alignmentLine: AlignmentLine, baseValue: Int, coordinator: LayoutCoordinator) {
        val base = baseValue.toFloat()
        var position = Offset(base, base)
        var currentParent = coordinator
        // Runs at least once, so the first step is mapped even when the next wrapper is the
        // owner's. A wrapper that declares the same line replaces the position with its own value
        // before mapping goes on.
        do {
            position = calculatePosition(currentParent, position)
            currentParent = currentParent.wrappedBy
            if (currentParent == this.owner.innerCoordinator()) break
            if (getAlignmentLines(currentParent).containsKey(alignmentLine)) {
                val value = getAlignmentValue(currentParent, alignmentLine).toFloat()
                position = Offset(value, value)
            }
        } while (true)
        // If calculatePosition ends at Offset(13f, 15f), a ResolutionAnchorProvider line gets 15
        // and any other line gets 13.
        val value = if (alignmentLine is ResolutionAnchorProvider) {
            position.y
        } else {
            position.x
        }
        var int = Math.round(value)
        val current = this.alignmentLines
        // The same line from several children is combined with its merger, not overwritten.
        if (alignmentLine in current) {
            val existing = current.getValue(alignmentLine)
            int = alignmentLine.merger(existing, int)
        }
        current[alignmentLine] = int
    }

    abstract fun calculatePosition(
        coordinator: LayoutCoordinator,
        position: Offset
    ): Offset

    fun needsUpdate(): Boolean {
        return needsPlacement || needsSizeUpdate || needsPlacementOfParent || needsMeasurementOfParent
    }

    fun hasParent(): Boolean {
        updateParent()
        return parent != null
    }

    // Finds the nearest holder whose alignment lines are currently in use.
    fun updateParent() {
        // A holder that needs update takes its own owner. Otherwise parent stays unchanged when
        // owner.duplicate() is null, or when the old parent is null or still needs update. Failing
        // those, it refreshes the old parent's host and takes that host's parent.
        parent = if (needsUpdate()) {
            owner
        } else {
            val ownerParent = owner.duplicate() ?: return
            val parentOfParent = ownerParent.getLayoutState().parent
            if (parentOfParent != null && parentOfParent.getLayoutState().needsUpdate()) {
                parentOfParent
            } else {
                val oldParent = parent
                if (oldParent == null || oldParent.getLayoutState().needsUpdate()) return
                oldParent.duplicate()?.getLayoutState()?.updateParent()
                oldParent.duplicate()?.getLayoutState()?.parent
            }
        }
    }

    abstract fun getAlignmentLines(coordinator: LayoutCoordinator): Map<AlignmentLine, Int>

    abstract fun getAlignmentValue(coordinator: LayoutCoordinator, alignmentLine: AlignmentLine): Int

}
