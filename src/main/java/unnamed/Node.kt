package unnamed

abstract class Node {
    /**
     * Takes the id of the snapshot that is current when the node is constructed.
     */
    var seed: Int = Snapshots.currentSnapshot().id

    var next: Node? = null

    abstract fun assign(value: Node)

    abstract fun create(): Node
}
