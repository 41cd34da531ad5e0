/*
 * Coroutine that builds a flow from x.b and the nested lambda a, then passes it to w. Lambda a
 * sets the shared vd2 flag, and if w returns without a having run, the coroutine throws.
 */
package unnamed

import kotlin.coroutines.Continuation

@gk0(c = "androidx.activity.compose.OnBackInstance\$job\$1", f = "PredictiveBackHandler.kt", l = [160], m = "invokeSuspend")
class gM1(
    @JvmField val w: Function2<pI0<Hx>, Continuation<in Unit>, Any?>,
    @JvmField val x: hM1,
    completion: Continuation<*>?,
) : jO2(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Keeps this run's flag across w's suspension, so the label 1 branch checks the same object.
     */
    @JvmField
    var u: vd2? = null

    @JvmField
    var v = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return gM1(w, x, completion) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as gM1).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = V80.COROUTINE_SUSPENDED
        val label = v
        val collected: vd2
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            collected = u!!
            Wi2.b(result)
        } else {
            Wi2.b(result)
            // Each run gets its own flag object, shared only with its own a.
            collected = vd2()

            val progress = NP(x.b, true)
            val onCompletion = a(collected, null)
            val backProgressFlow = RI0(progress, onCompletion)

            u = collected
            v = 1

            if (w.invoke(backProgressFlow as pI0<Hx>, this) === suspended) {
                return suspended
            }
        }

        // Reached both directly and after a resume; the exception fires whenever w finished
        // without a having run.
        if (!collected.a) {
            throw IllegalStateException("You must collect the progress flow")
        }

        return Unit
    }

    /**
     * 进度流结束时标记已收集
     */
    @gk0(c = "androidx.activity.compose.OnBackInstance\$job\$1\$1", f = "PredictiveBackHandler.kt", l = [], m = "invokeSuspend")
    class a(
        @JvmField val collected: vd2,
        completion: Continuation<*>?,
    ) : jO2(3, completion as Continuation<Any?>?), DN0<Any?, Any?, Any?, Any?> {

        /**
         * Builds a new a around the same flag, with p3 as the continuation, and runs it
         * immediately; p1 and p2 are unused.
         */
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            return a(collected, p3 as Continuation<*>).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any?): Any? {
            Wi2.b(result)
            collected.a = true

            return Unit
        }
    }
}
