/*
 * Linked record stamped with the current Snapshot id when constructed.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

abstract class Node {
    var seed: Int = Snapshot.current.id

    var next: Node? = null

    abstract fun assign(value: Node)

    abstract fun create(): Node
}
