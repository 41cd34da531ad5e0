package unnamed

internal class LifecycleRequestListener(
    val lifecycle: ObservableLifecycle,
    val job: CancellableJob,
) : RequestLifecycleObserver {

    // Подписаться на жизненный цикл
    override fun start() {
        // start adds the observer and detach removes it, so calls must be paired.
        lifecycle.addObserver(this)
    }

    // Отписаться от жизненного цикла
    override fun detach() {
        lifecycle.removeObserver(this)
    }

    // Отменить задачу
    override fun onDestroy(owner: LifecycleHolder) {
        // When the lifecycle is destroyed, the job is cancelled without a cause.
        job.cancel(null)
    }
}
