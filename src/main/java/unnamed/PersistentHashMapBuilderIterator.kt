/*
 * Iterates a trie map builder and lets entries be removed during iteration. next records the key
 * it is about to return. remove deletes that key through the builder and, if elements remain,
 * rebuilds the path stack by searching from the builder's new root for the key the iterator was
 * pointing at. next compares the builder's modCount with a snapshot, and remove refreshes that
 * snapshot, so removals made through this iterator do not trip the check.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentHashMapBuilderIterator<K, V, T>(
    val builder: TrieMapBuilder<K, V>,
    path: Array<TrieNodeIterator<K, V, T>>
) : PersistentHashMapIteratorBase<K, V, T>(builder.root, path) {
    var expectedModCount = builder.modCount
    var lastKey: K? = null
    /**
     * Kept separate from lastKey because null is a valid key. remove needs a preceding next, and
     * two removes in a row throw.
     */
    var lastKeyValid = false

    final override fun next(): T {
        if (builder.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (!hasNextElement) {
            throw NoSuchElementException()
        }
        val element = path[index]
        lastKey = element.buffer[element.position] as K
        lastKeyValid = true
        return super.next()
    }

    final override fun remove() {
        if (!lastKeyValid) {
            throw IllegalStateException()
        }

        if (hasNextElement) {
            if (!hasNextElement) {
                throw NoSuchElementException()
            }
            val element = path[index]
            // Captured before builder.remove, which may restructure the trie, so the path can be
            // found again by this key.
            val oldKey = element.buffer[element.position]
            builder.remove(lastKey)

            val hash = oldKey?.hashCode() ?: 0

            // In the process of removing the old value, we might have restructured the tree
            findPathToKey(hash, builder.root, oldKey as K, 0)
        } else {
            builder.remove(lastKey)
        }

        lastKeyValid = false
        lastKey = null
        expectedModCount = builder.modCount
    }

    fun findPathToKey(hash: Int, node: HashTrieNode<*, *>, key: K, level: Int) {
        val shift = level * 5
        // With shift = level * 5, levels 0 to 6 use bitmaps. Level 7 gives shift 35 and scans the
        // buffer in key-value steps of 2.
        if (shift > 30) {
            val last = path[level]
            last.reset(node.buffer, node.buffer.size, 0)
            while (path[level].buffer[path[level].position] != key) {
                path[level].position += 2
            }
            index = level
            return
        }

        val bitCount = 1 shl hashSegment(hash, shift)

        // dataMap
        if (node.containsEntryAt(bitCount)) {
            val indexOfKey = node.keyIndexOf(bitCount)
            path[level].reset(node.buffer, node.dataMap.countOneBits() * 2, indexOfKey)
            index = level
        } else {
            val nodeMapIndex = node.childIndexOf(bitCount)
            val childNode = node.childAt(nodeMapIndex)
            path[level].reset(node.buffer, node.dataMap.countOneBits() * 2, nodeMapIndex)
            findPathToKey(hash, childNode, key, level + 1)
        }
    }
}
