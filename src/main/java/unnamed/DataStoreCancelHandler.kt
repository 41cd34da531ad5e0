/*
 * Handles a cancelled DataStore update by handing its cause, or a new CancellationException when
 * the cause is null, to the request.
 */
package unnamed

import java.util.concurrent.CancellationException

object DataStoreCancelHandler : Function2<nz1.a<*>, Throwable?, Unit> {
  override fun invoke(request: nz1.a<*>, cause: Throwable?) {
    val cancellationCause = cause ?: CancellationException(
      "DataStore scope was cancelled before updateData could complete"
    )

    request.b.a0(cancellationCause)
  }
}
