/*
 * Declares an abstract base whose open members default to empty bodies or fixed results. The
 * remaining members take composition, reference or composer arguments, and subclasses must
 * implement them.
 */
package unnamed

import androidx.compose.runtime.Composer

abstract class v10 {
    open fun c() {}

    /**
     * By default returns the shared w10.a.
     */
    open fun g(): aZ1 = w10.a

    /**
     * By default no data is returned for any reference.
     */
    open fun m(reference: fD1): eD1? = null

    open fun n(tables: MutableSet<Any>) {}

    open fun o(composer: androidx.compose.runtime.a) {}

    open fun q() {}

    open fun r(composer: Composer) {}

    abstract fun a(composition: x10, content: FY)

    abstract fun b(reference: fD1)

    abstract fun d(): Boolean

    abstract fun e(): Boolean

    abstract fun f(): Boolean

    abstract fun h(): Int

    abstract fun i(): I80

    abstract fun j(reference: fD1)

    abstract fun k(composition: x10)

    abstract fun l(reference: fD1, data: eD1)

    abstract fun p(composition: x10)

    abstract fun s(composition: x10)
}
