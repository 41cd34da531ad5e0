package unnamed

import java.util.concurrent.CancellationException

/**
 * A [CancellationException] that carries an integer code.
 *
 * @property statusCode The status code of the cancellation.
 */
class ScreenCancellationException(@JvmField val statusCode: Int) : CancellationException()
