/*
 * Restarts the details timer with the given time's epoch seconds as a duration.
 */
package unnamed

import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.seconds

internal suspend fun TransactionDetailsViewModel.timerTickSuspendLambda(
    epochSecond: ZonedDateTime
) {
    timer.restart(epochSecond.toEpochSecond().seconds)
}
