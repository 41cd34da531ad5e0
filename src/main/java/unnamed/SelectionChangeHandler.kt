/*
 * Single-argument lambda whose shared INSTANCE calls Xs2.j with the receiver and 1.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SelectionChangeHandler(arity: Int) : Lambda<Unit>(arity), (at2) -> Unit {

    override fun invoke(receiver: at2) {
        Xs2.j(receiver, 1)
    }

    companion object {
        @JvmField
        val INSTANCE = SelectionChangeHandler(1)
    }
}
