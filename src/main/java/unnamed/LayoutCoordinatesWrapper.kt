/*
 * Adapts a NodeCoordinator to the LayoutCoordinates interface. Most transforms go straight to the
 * host coordinator. Window, root and screen conversions first shift the point by offsetInRoot, and
 * windowToLocal subtracts it afterwards, so points are measured from the wrapped coordinator
 * rather than from its host. Size comes from the coordinator's own width and height, and
 * attachment from the host's tail. Both parent queries require the wrapper to be attached.
 */
package unnamed

class LayoutCoordinatesWrapper(private val wrapper: NodeCoordinator) : LayoutCoordinates {

    override val isAttached: Boolean
        get() = wrapper.host.tail.isAttached

    override fun transform(matrix: FloatArray) = wrapper.host.transform(matrix)

    override fun transformFrom(sourceCoordinates: LayoutCoordinates, matrix: FloatArray) =
        wrapper.host.transformFrom(sourceCoordinates, matrix)

    override fun localToWindow(relativeToLocal: Offset): Offset =
        wrapper.host.localToWindow(relativeToLocal + offsetInRoot)

    override fun getSize(): IntSize = IntSize(wrapper.width, wrapper.height)

    override fun windowToLocal(relativeToWindow: Offset): Offset =
        wrapper.host.windowToLocal(relativeToWindow) - offsetInRoot

    /**
     * Recomputed on every read: it finds the root coordinates and maps the origin of the root's
     * parent into this wrapper. It then subtracts the host's offset to the root host's origin.
     */
    val offsetInRoot: Offset
        get() {
            val rootCoordinator = wrapper.findRootCoordinates()
            val wrapperCoordinates = localToLocalOffset(rootCoordinator.parent, Offset.Zero)
            return wrapperCoordinates - wrapper.host.localOffsetOf(rootCoordinator.host, Offset.Zero)
        }

    override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset): Offset =
        localToLocalOffset(sourceCoordinates, relativeToSource)

    /**
     * Maps a point from another coordinate space into this one. When the source is a wrapper, the
     * work is done on integer lookahead positions, with relativeToSource rounded. Any other source
     * is reached through this wrapper's root parent.
     */
    fun localToLocalOffset(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset): Offset {
        return if (sourceCoordinates is LayoutCoordinatesWrapper) {
            val srcCoordinates = sourceCoordinates.wrapper
            srcCoordinates.host.onCoordinatesUsed()
            val commonAncestor = wrapper.host.commonAncestor(srcCoordinates.host).lookaheadDelegate

            // With a shared lookahead ancestor, both positions are taken in it and subtracted. For
            // example, source at (10,5), point (2,1) and this wrapper at (4,4) give (12,6) minus
            // (4,4), which is (8,2).
            commonAncestor?.let { ancestor ->
                val coords1 = srcCoordinates.localPositionIn(ancestor, false)
                val coords2 = coords1 + relativeToSource.round()
                val coords3 = wrapper.localPositionIn(ancestor, false)
                val point = coords2 - coords3
                offsetOf(point.x, point.y)
            } ?: run {
                // No common lookahead ancestor: go through both lookahead roots
                val srcRootCoordinates = srcCoordinates.findRootCoordinates()
                val coords1 = srcCoordinates.localPositionIn(srcRootCoordinates, false)
                // Both sides add their root's position, so each is measured in its root's parent,
                // which the call below maps between.
                val coords2 = coords1 + srcRootCoordinates.position
                val coords3 = coords2 + relativeToSource.round()
                val dstRootCoordinates = wrapper.findRootCoordinates()
                val coords4 = wrapper.localPositionIn(dstRootCoordinates, false)
                val coords5 = coords4 + dstRootCoordinates.position
                val point = coords3 - coords5
                // These non-null assertions throw if either root host has no wrapping coordinator.
                dstRootCoordinates.host.wrappedBy!!.localOffsetOf(
                    srcRootCoordinates.host.wrappedBy!!,
                    offsetOf(point.x, point.y)
                )
            }
        } else {
            // For a non-wrapper source, the point is first carried in from the root coordinates'
            // parent. It is then shifted by the root host's offset to the source origin.
            val srcRootCoordinates = wrapper.findRootCoordinates()
            val coords = localToLocalOffset(srcRootCoordinates.parent, relativeToSource)
            coords + srcRootCoordinates.host.localOffsetOf(sourceCoordinates, Offset.Zero)
        }
    }

    override fun localBoundingBoxOf(
        sourceCoordinates: LayoutCoordinates,
        clipBounds: Boolean
    ) = wrapper.host.localBoundingBoxOf(sourceCoordinates, clipBounds)

    override fun localToRoot(relativeToLocal: Offset): Offset =
        wrapper.host.localToRoot(relativeToLocal + offsetInRoot)

    override fun localToScreen(relativeToLocal: Offset): Offset =
        wrapper.host.localToScreen(relativeToLocal + offsetInRoot)

    override fun getParentCoordinates(): LayoutCoordinates? {
        check(isAttached) { "LayoutCoordinate operations are only valid when isAttached is true" }
        // Uses the host directly, unlike getParentLayoutCoordinates, which goes through the layout
        // node's outer coordinator.
        return wrapper.host.wrappedBy?.lookaheadDelegate?.parent
    }

    /**
     * Needs the same attachment check, but starts from the layout node's outer coordinator instead
     * of the host.
     */
    override fun getParentLayoutCoordinates(): LayoutCoordinates? {
        check(isAttached) { "LayoutCoordinate operations are only valid when isAttached is true" }
        return wrapper.host.layoutNode.nodes.outerCoordinator.wrappedBy?.lookaheadDelegate?.parent
    }

}
