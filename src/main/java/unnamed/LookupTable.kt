/*
 * Builds, once, a table of mappings between the default and alternate colour spaces. Each mapping
 * is keyed by its target space id shifted left six bits, ORed with its source space id.
 */
package unnamed

object LookupTable {
    val table: IntHashMap<LongMapping>

    init {
        val source = ColorSpaceConstants.defaultSpace
        val sourceKey = source.id
        val identity = IdentityLongMapping(source, source, 1)
        val target = ColorSpaceConstants.alternateSpace
        val targetHigh = target.id shl 6
        val sourceId = source.id
        val forward = LongMapping(source, target, 0)
        val backward = LongMapping(target, source, 0)

        val empty = EmptyIntMapHolder.EMPTY

        val map = IntHashMap<LongMapping>()
        map.put(sourceKey or (sourceKey shl 6), identity)
        // For example, source id 1 and target id 2 give the key 2 shl 6 or 1 = 129.
        map.put(targetHigh or sourceId, forward)
        map.put((sourceId shl 6) or target.id, backward)
        table = map
    }
}
