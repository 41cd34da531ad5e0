/*
 * Coroutine body that restarts the view model's countdown timer from a ZonedDateTime. invoke
 * builds a fresh instance through create, storing the value in timestamp, then runs invokeSuspend
 * once, which passes that time's epoch seconds, tagged SECONDS, to CountdownTimer.restart.
 */
package unnamed

import java.time.ZonedDateTime

class CommissionTimerCollector(completion: Continuation2<Unit>?, val viewModel: WithdrawalSummaryViewModel) : SuspendLambda(2, completion) {
    var timestamp: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val collector = CommissionTimerCollector(completion as Continuation2<Unit>?, viewModel)
        collector.timestamp = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as ZonedDateTime, p2 as Continuation2<*>) as CommissionTimerCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Rethrows any failure carried in result before timestamp is read.
        ExceptionWrappers.unwrapAndThrow(result)
        val time = timestamp as ZonedDateTime
        val countdownTimer = viewModel.countdownTimer
        CountdownTimer.restart(countdownTimer, iv0.k(y10.w(time.toEpochSecond(), mv0.SECONDS)))
        return Unit
    }
}
