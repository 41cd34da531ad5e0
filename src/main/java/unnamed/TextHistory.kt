/*
 * Keeps a newest-first singly linked stack of YS2 entries, summing their text lengths and
 * unlinking the oldest entry once the sum passes maxLength.
 */
package unnamed

class TextHistory(unused: Int) {
    var head: Node? = null

    var tail: Node? = null

    var totalLength = 0

    var timestamp: Long? = null

    var dirty = false

    val maxLength = 100000

    constructor() : this(0)

    fun append(entry: YS2) {
        dirty = false
        if (entry == head?.entry) {
            return
        }

        // Same text as the head: the entry is swapped in place and totalLength is left alone,
        // since the length is equal.
        if (entry.a_4.a == (head?.entry?.a_4?.a)) {
            head?.entry = entry
            return
        }

        val previous = head
        head = Node(previous, entry)
        tail = null

        totalLength += entry.a_4.a.length
        if (totalLength > maxLength) {
            // Drop the oldest entry once the stored text exceeds the limit.
            var current = head

            // Stops at the node before the last; with B(50000) then A(60000) the total is 110000,
            // the walk stops at B, A is cut and the total drops to 50000. Only one node goes per
            // append, and a lone head is never removed.
            while (current?.next?.next != null) {
                current = current.next
            }

            current ?: return
            current.next?.let { totalLength -= it.entry.a_4.a.length }
            current.next = null
        }
    }

    class Node(
        var next: Node?,
        var entry: YS2,
    )
}
