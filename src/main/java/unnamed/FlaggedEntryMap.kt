/*
 * Wraps an insertion-ordered map of tags; withAllActive returns a new map with each tag rebuilt,
 * keeping content, label and detail but setting the fourth argument to true.
 */
package unnamed

import java.util.LinkedHashMap

internal class FlaggedEntryMap(val entries: LinkedHashMap<EntryKey, Tag>) {
    
    fun withAllActive(): FlaggedEntryMap {
        val updated = entries.mapValues { (_, tag) ->
            Tag(tag.content, tag.label, tag.detail, true)
        }
        // Copying into a LinkedHashMap keeps the original key order.
        return FlaggedEntryMap(updated.toMap(LinkedHashMap<EntryKey, Tag>(Kq1.q(updated.size))))
    }
}
