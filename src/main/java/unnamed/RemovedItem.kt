/*
 * Marks a list node as removed; toString shows it as Removed[node].
 */
package unnamed

internal class RemovedItem(val item: ListNode) {
    override fun toString(): String =
        "Removed[$item]"
}
