package unnamed

/**
 * Реализация интерфейса [Disposable] для отмены подписки на события.
 *
 * @param listeners Контейнер слушателей событий
 * @param handler Слушатель события
 */
class ListenerDisposable(
    val listeners: ListenerOwner,
    val handler: Function1<*, *>
) : Disposable {
    /**
     * Отменяет подписку на событие.
     */
    override fun dispose() {
        // Removes the exact handler given at creation, so it must be the instance that was
        // registered.
        listeners.listeners.remove(handler)
    }
}
