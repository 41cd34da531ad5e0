/*
 * A suspend lambda over a LazyListState. invoke builds a fresh instance with create and runs its
 * body at once. The body never suspends and returns Unit.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation

class ScrollToTopCoroutine(
    @JvmField val state: LazyListState,
    l: Continuation<in ScrollToTopCoroutine>?
) : jO2(2, l as Continuation<Any?>?), Function2<T80, Continuation<Unit>, Any?> {

    override fun invokeSuspend(o: Any?): Any? {
        Wi2.b(o)
        // tE.m is called with a Wh1 for this state only when state.i.a() is true; state.l(0, 0,
        // false) runs in every case.
        if (state.i.a()) {
            tE.m(
                (state.f.value as Oh1).g,
                null,
                null,
                Wh1(state, null),
                3
            )
        }
        state.l(0, 0, false)
        return Unit
    }

    override fun create(o: Any?, l: Continuation<*>): Continuation<Unit> {
        return ScrollToTopCoroutine(state, l as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(o: T80, o1: Continuation<Unit>): Any? {
        return (create(o, o1) as ScrollToTopCoroutine).invokeSuspend(Unit)
    }
}
