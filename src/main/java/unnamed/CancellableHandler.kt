/*
 * Completion handler that, when its job completes or is cancelled, cancels the wrapped task with a
 * cause taken from that job. Reusable tasks first record the cause in their shared reusable state,
 * and non-reusable tasks are then detached from their parent.
 */
package unnamed

class CancellableHandler(future: CancellableTask<*>) : CompletionHandlerNode() {
  val future: CancellableTask<*>
  override fun invoke(cause: Throwable?) {
    val job = this.job
    val cancellationCause = future.getCancellationCause(if (job == null) null else job)
    if (future.isReusable()) {
      val future1 = future.delegate as DispatchedResumer
      loop@ while (true) {
        val state = DispatchedResumer.reusableState.get(future1)
        // A claimed marker is swapped for the cause, retrying until the compareAndSet wins or the
        // state changes.
        if (state == reuseClaimedMarker) {
          do {
            if (DispatchedResumer.reusableState.compareAndSet(future1, reuseClaimedMarker, cancellationCause)) {
              return
            }
          } while (DispatchedResumer.reusableState.get(future1) === reuseClaimedMarker)
          continue@loop
        }
        if (state is Throwable) {
          return
        }
        do {
          if (DispatchedResumer.reusableState.compareAndSet(future1, state, null)) {
            break@loop
          }
        } while (DispatchedResumer.reusableState.get(future1) === state)
      }
    }
    future.cancel(cancellationCause)
    if (future.isReusable()) {
      return
    }
    future.detachChild()
  }

  override fun handlesCancelling(): Boolean {
    return true
  }


  init {
    this.future = future
  }
}
