package unnamed

/**
 * Reads the value held in this map for [dependentKey], falling back to the key's default holder.
 */
@Suppress("UNCHECKED_CAST")
fun <T> aZ1.resolveProvidedValue(dependentKey: z10<T>): T {
    // With no entry in the map, the key's default holder is used.
    val dependencyState =
        get(dependentKey) ?: dependentKey.a()

    // Every holder must be a jc3. Any other type throws ClassCastException.
    return (dependencyState as jc3).a(this) as T
}

/**
 * Builds a new map from [values]. A value is taken when it may override or when [parentScope]
 * does not hold its key yet; the holder found in [previous] for that key is passed on when
 * the new holder is created.
 */
fun mergeProvidedValues(
    values: Array<out X82<*>>,
    parentScope: aZ1,
    previous: aZ1
): aZ1 {
    val builder = ZY1.a(ZY1.d)
    for (providedValue in values) {
        val key = providedValue.a
        // With f set, the value replaces one the parent scope already holds.
        if (providedValue.f || !parentScope.containsKey(key)) {
            // null when previous has no holder for this key.
            val oldState = previous.get(key) as jc3?
            val newState = key.c(providedValue, oldState)

            builder.put(key, newState)
        }
    }
    return builder.a()
}
