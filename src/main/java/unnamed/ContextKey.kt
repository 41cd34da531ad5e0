/*
 * Chooses how a provided value is held: resolveState keeps the previous holder if it still fits,
 * otherwise it builds a new one; subclasses supply buildRequest to make the request.
 */
package unnamed

abstract class ContextKey<T>(supplier: ResultSupplier) : FlowProvider<T>(supplier) {

    constructor() : this(throw NullPointerException())

    abstract fun buildRequest(value: T?): ProvidedValue<T>

    fun resolveState(
        provided: ProvidedValue<T>, holder: ResultProducer<T>?
    ): ResultProducer<T> {
        // A dynamic holder is reused only for mutable requests, with its state updated in place; a
        // static holder only for non-mutable requests with an equal value; a computed holder only
        // when its compute is null.
        val result = when (holder) {
            is DynamicValueHolder<*> -> {
                if (provided.isMutable) {
                    @Suppress("UNCHECKED_CAST")
                    val dynamicHolder = holder as DynamicValueHolder<T>
                    dynamicHolder.state.value = provided.value
                    dynamicHolder
                } else null
            }

            is StaticValueHolder<*> -> {
                @Suppress("UNCHECKED_CAST")
                if ((provided.isStatic || provided.initial != null) && !provided.isMutable && provided.value == holder.value) holder as StaticValueHolder<T> else null
            }

            is ComputedValueHolder<*> -> {
                @Suppress("UNCHECKED_CAST")
                if (holder.compute == null) holder as ComputedValueHolder<T> else null
            }

            else -> null
        }

        return result
            ?: if (provided.isMutable) {
                val policy = provided.policy ?: StructuralPolicy.DEFAULT
                DynamicValueHolder(MutableStates.create(provided.initial, policy))
            } else StaticValueHolder(provided.value)
    }
}
