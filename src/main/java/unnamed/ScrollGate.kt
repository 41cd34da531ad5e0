/*
 * Forwards a, b and e to delegate, but answers c and d by comparing scrollState's a_4 with zero
 * and with b_4.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ScrollGate(
    val delegate: Yo2, scrollState: GS2
) : Yo2 {
    override fun a(): Boolean {
        return delegate.a()
    }

    override fun b(
        scrollPriority: rE1, block: Function2<*, *, *>, continuation: n50
    ): Any? {
        return delegate.b(
            scrollPriority, block, continuation
        )
    }

    /**
     * True while a_4 is under b_4, e.g. 100f against 300f; equal values give false.
     */
    val isBelowLimit = Zd2.e {
        scrollState.a_4.f() < scrollState.b_4.f()
    }

    override fun d(): Boolean {
        return isBelowLimit.value as Boolean
    }

    val isAboveZero = Zd2.e {
        scrollState.a_4.f() > 0f
    }

    override fun c(): Boolean {
        return isAboveZero.value as Boolean
    }

    override fun e(delta: Float): Float {
        return delegate.e(delta)
    }
}
