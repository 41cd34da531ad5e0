/*
 * Saver that removes each pending key from the child registry, if one exists, before saving the
 * state registry. It returns null instead of an empty map.
 */
package unnamed

object MapCollector2 : (SaverScope, SaveableEntry) -> Map<String, List<Any?>>? {
    override fun invoke(scope: SaverScope, state: SaveableEntry): Map<String, List<Any?>>? {
        val registry = state.childRegistry.value as KeyRegistry?
        if (registry != null) {
            for (key in state.pendingKeys) {
                registry.remove(key)
            }
        }
        val map = state.stateRegistry.performSave()
        return if (map.isEmpty()) null else map
    }
}
