/*
 * Indexes a group's entries by a key made from each entry's resolved qualified name and local
 * flag. It then builds full entries on request, pairing the stored proto entry with a descriptor
 * from the factory.
 */
package unnamed

import java.util.LinkedHashMap

class KeyedRepository(
    group: EntryGroup,
    val resolver: NameResolver,
    val formatter: Version,
    val factory: EntryFactory,
) : Lookup {
    val entriesByKey: LinkedHashMap<Key, ProtoEntry>

    init {
        val keyedEntries = group.entries
        val sourceCollection = mapCapacity(collectionSizeOrDefault(keyedEntries, 10))
        // The initial capacity is never below 16, even for a group with only a few entries.
        val linkedHashMap = LinkedHashMap<Key, ProtoEntry>(if (sourceCollection < 16) 16 else sourceCollection)

        keyedEntries.forEach {
            // Every entry in the group must be a ProtoEntry, or this cast throws.
            val protoEntry = it as ProtoEntry
            val nc =
                Key.of(
                    resolver.getQualifiedName(protoEntry.nameIndex),
                    resolver.isLocal(protoEntry.nameIndex),
                )
            // An entry whose key equals an earlier one replaces its value. The map keeps the first
            // insertion position.
            linkedHashMap.put(nc, protoEntry)
        }
        entriesByKey = linkedHashMap
    }

    override fun findByKey(key: Key): Entry? {
        val index = key
        // Unknown keys return null before the factory is called.
        val protoEntry = entriesByKey[index] ?: return null
        val descriptor = factory.invoke(index)
        return Entry(
            resolver,
            protoEntry,
            formatter,
            descriptor as Descriptor,
        )
    }
}
