/*
 * Builds, on first access, a fixed list of two exception handlers.
 */
package unnamed

import kotlinx.coroutines.android.AndroidExceptionPreHandler
import java.util.ServiceConfigurationError

object ExceptionHandlers {
    // Exception handlers collected from a fixed list.
    val handlers: List<ExceptionHandlerElement> = try {
        listOf<ExceptionHandlerElement>(DefaultExceptionHandler(), AndroidExceptionPreHandler()).iterator()
    } catch (e: Throwable) {
        // Any failure while building the list surfaces as a ServiceConfigurationError, with the
        // original as its cause.
        throw ServiceConfigurationError(e.message, e)
    }.asSequence().toList()
}
