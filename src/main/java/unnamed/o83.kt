/*
 * Wraps a continuation and keeps a per-thread saved pair of context and value. The context gains
 * p83.a_4 if it is missing. At creation, unless the context holds an N80 under o50.a.a, the value
 * from WU2.b is passed to WU2.a and saved in e. Each resume first hands any saved pair to WU2.a.
 * It then resumes the delegate and afterwards passes the old value back to WU2.a, unless k0
 * reports false.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Coroutine that saves the thread context when it is created and restores it after it resumes.
 */
class o83<T>(
    l: Continuation<T>,
    i: I80
) : dn2<T>(l, if (i.get(p83.a_4) == null) i.plus(p83.a_4) else i) {
    @Volatile
    private var threadLocalIsSet = false

    val e: ThreadLocal<QT1<I80, Any?>> = ThreadLocal()

    init {
        if (l.context.get(o50.a.a) !is N80) {
            val oldValue = WU2.b(i, null)
            WU2.a(i, oldValue)
            o0(i, oldValue)
        }
    }

    override fun j(state: Any?) {
        l0()
        val result = t10.j(state)
        val delegate = d
        val context = delegate.context
        var undispatched: o83<*>? = null
        val oldValue = WU2.b(context, null)
        if (oldValue !== WU2.a) {
            undispatched = M80.c(delegate, context, oldValue)
        }
        try {
            delegate.resumeWith(result)
        } finally {
            if (undispatched == null || undispatched.k0()) {
                WU2.a(context, oldValue)
            }
        }
    }

    override fun j0() {
        l0()
    }

    /**
     * Returns false when a saved pair was already handed back and removed. It clears e in every
     * case.
     */
    fun k0(): Boolean {
        val alreadyRestored = threadLocalIsSet && e.get() == null
        e.remove()
        return !alreadyRestored
    }

    fun l0() {
        if (threadLocalIsSet) {
            val saved = e.get()
            if (saved != null) {
                WU2.a(saved.a, saved.b)
            }
            e.remove()
        }
    }

    fun o0(context: I80, oldValue: Any?) {
        threadLocalIsSet = true
        e.set(QT1(context, oldValue))
    }
}
