/*
 * Shrinks a collection by repeatedly taking a group around the queue's head and keeping one
 * representative for each group, plus any members that representative fails to cover.
 */
package unnamed

import java.util.LinkedList

object CollectionGrouper {
    // Keeps one representative per group taken from the queue, plus the group members it does not cover.
    @JvmStatic
    fun <H> groupBySimilarity(unary: Collection<H>, binary: (H) -> OverridableMember): Collection<H> {
        // Collections with zero or one element are returned unchanged, without copying.
        if (unary.size <= 1) {
            return unary
        }
        val list = LinkedList(unary)
        val result = VisitedSet<H>()
        // The loop ends only when the list is empty, so each pass must remove items from it.
        while (!list.isEmpty()) {
            val first = CollectionUtils2.head(list)
            val conflicts = VisitedSet<H>()
            val group = OverrideResolver.takeGroup(first, list, binary, ConflictCollector(conflicts, 1))
            // A lone item with no recorded conflicts is kept directly, skipping representative
            // selection.
            if (group.size == 1 && conflicts.isEmpty()) {
                result.add(CollectionUtils2.single(group))
            } else {
                val representative = OverrideResolver.pickRepresentative(group, binary)
                val representativeMember = binary(representative)
                // Any member whose member value the representative's does not cover goes into
                // conflicts, so it is kept alongside the representative.
                for (item in group) {
                    if (!OverrideResolver.covers(representativeMember, binary(item))) {
                        conflicts.add(item)
                    }
                }
                if (!conflicts.isEmpty()) {
                    result.addAll(conflicts)
                }
                result.add(representative)
            }
        }
        return result
    }
}
