/*
 * Handles queued actor messages. It first checks that the counter in scope.d is positive, then in
 * turn receives a message from scope.c, passes it to scope.b and decrements the counter, stopping
 * when the counter reaches zero. Label 1 means waiting for a message and label 2 means waiting for
 * the handler; block keeps the handler across the receive suspension.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

@gk0(c = "androidx.datastore.core.SimpleActor\$offer\$2", f = "SimpleActor.kt", l = [121, 121], m = "invokeSuspend")
class SimpleActorOfferContinuation(
    private val scope: Nz2<Any?>,
    completion: Continuation<Any?>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    private var block: Function2<Any?, Any?, Any?>? = null
    private var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return SimpleActorOfferContinuation(
            scope,
            completion as Continuation<Any?>?
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(
            p1 as T80,
            p2 as Continuation<*>?
        ) as SimpleActorOfferContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val v80 = V80.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Wi2.b(`$result`)
                // Entering with a count of zero or below fails check with IllegalStateException.
                check((scope.d.a as AtomicInteger).get() > 0)
            }

            1 -> {
                val function = block
                Wi2.b(`$result`)
                block = null
                label = 2
                // Resumed with a received message, so the saved handler runs on it.
                if (function!!.invoke(`$result`, this) == v80) {
                    return v80
                }
                // Each handled message decrements the count once; reaching zero ends the work, and
                // any other value carries on into the loop below.
                if ((scope.d.a as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }

            2 -> {
                Wi2.b(`$result`)
                if ((scope.d.a as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            // Before each receive, the coroutine context of scope.a goes to Sf.j.
            Sf.j(scope.a.getCoroutineContext())
            val function = scope.b
            block = function
            label = 1
            val message = scope.c.c(this)
            if (message == v80) {
                return v80
            }
            block = null
            label = 2
            if (function.invoke(message, this) == v80) {
                break
            }
            if ((scope.d.a as AtomicInteger).decrementAndGet() == 0) {
                return Unit
            }
        }
        // Reached only when the handler suspended, so the caller sees a suspension and label 2 is
        // already set.
        return v80
    }
}
