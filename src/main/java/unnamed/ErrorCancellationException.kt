/*
 * A cancellation exception that carries its CancellationSource, which is marked transient so Java
 * serialization skips it.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class ErrorCancellationException(
    message: String,
    @Transient @JvmField val errorInfo: CancellationSource
) : CancellationException(message)
