/*
 * Maps context keys to bound values and also acts as a Producer, resolving produce through
 * ProvidedValueUtils.
 */
package unnamed

interface ExtendedMap : Map<ContextKey<Any?>, BoundValue>, Transactor, Producer {
    override fun <T> produce(key: ContextKey<T>): T? {
        return ProvidedValueUtils.resolveProvidedValue(this, key)
    }
    fun getAccessor(): KeyValueMap.Builder
    fun bind(key: ContextKey<Any?>, value: BoundValue): KeyValueMap
}
