package unnamed

/**
 * Свойство с двумя получателями, которое лениво (режим PUBLICATION) создаёт свой [CallableAdapter].
 *
 * @param D тип первого получателя
 * @param E тип второго получателя
 * @param V тип значения свойства
 */
class LazyCallableHolder<D, E, V>(
    container: ContainerType,
    signature: SignatureType
) : ReflectiveProperty2<D, E, V>(container, signature), ScreenSource {
    override fun openScreen(): ScreenSourceBuilder {
        // Every call returns the same lazily created adapter, and the first call creates it.
        return callable.value
    }

    /** Ленивое значение, содержащее сам [LazyCallableHolder.CallableAdapter]. */
    val callable: LazyValue<CallableAdapter<D, E, V>> = xg1.a(vi1.PUBLICATION) {
        // In PUBLICATION mode, concurrent first reads may each run this constructor, but every
        // reader gets the one published adapter.
        CallableAdapter(this@LazyCallableHolder)
    }

    /**
     * Адаптер, который передаёт три аргумента в [call] и возвращает [Unit].
     *
     * @param D тип первого получателя
     * @param E тип второго получателя
     * @param V тип значения свойства
     * @param owner свойство [LazyCallableHolder], к которому относится адаптер
     */
    class CallableAdapter<D, E, V>(val owner: LazyCallableHolder<D, E, V>) :
        ca1.Adapter<V>(), TriFunction<Any?, Any?, Any?, Unit> {

        /**
         * Вызывает адаптер свойства с переданными аргументами.
         *
         * @param receiver первый получатель
         * @param entity второй получатель
         * @param additionalArguments третий аргумент
         */
        override fun invoke(
            receiver: Any?,
            entity: Any?,
            additionalArguments: Any?
        ) {
            // Forwards all three arguments to call on the owner's published adapter, which may be
            // a different instance from this one, and drops the result.
            owner.callable.value.call(receiver, entity, additionalArguments)
        }

        override fun getContainingDeclaration(): DeclarationContainer {
            return owner
        }

        /**
         * Исходный экземпляр [LazyCallableHolder], к которому относится этот адаптер.
         */
        override fun getOriginal(): ca1 {
            return owner
        }
    }
}
