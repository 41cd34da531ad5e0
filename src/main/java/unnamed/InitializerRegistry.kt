/*
 * Builds a top-level ViewModelFactory holding one entry, which pairs the RegisteredViewModel class
 * with a BalanceReportContentBuilder(6) initializer.
 */
package unnamed

val factory: ViewModelFactory = run {
    val initializers = LinkedHashMap<Any?, InitializerEntry<*>>()
    val initializer = BalanceReportContentBuilder(6)
    val clazz = ReflectionLookup.instance.kotlinClass(RegisteredViewModel::class.java)
    if (initializers.containsKey(clazz)) {
        val message = "A `initializer` with the same `clazz` has already been added: " + clazz.name() + "."
        throw IllegalArgumentException(message)
    }
    // LinkedHashMap keeps insertion order, so the entries reach the factory in the order they were
    // registered.
    initializers[clazz] = InitializerEntry(clazz, initializer)
    val entries = initializers.values.toTypedArray()
    ViewModelFactory(*entries)
}
