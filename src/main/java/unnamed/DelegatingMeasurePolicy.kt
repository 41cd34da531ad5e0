/*
 * Implements kj3 by forwarding each overridden call to the kj3 held in a snapshot MutableState, so
 * assigning delegate.value redirects all later calls and lets Compose readers of that state be
 * invalidated.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DelegatingMeasurePolicy(initial: kj3) : kj3 {
    val delegate: MutableState<kj3> = mutableStateOf(initial, xa1.e)

    constructor() : this(nH0(0))

    override fun a(metrics: En0) = delegate.value.a(metrics)

    override fun b(metrics: En0, direction: ee1) = delegate.value.b(metrics, direction)

    override fun c(metrics: En0) = delegate.value.c(metrics)

    override fun d(metrics: En0, direction: ee1) = delegate.value.d(metrics, direction)
}
