/*
 * Wraps an EnumMap that maps each EntryType to a TypedEntry.
 */
package unnamed

import java.util.EnumMap

internal class TypedEntryMap(val backing: EnumMap<EntryType, TypedEntry>)
