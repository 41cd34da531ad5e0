/*
 * Returns h.b() when it is already a CompletedState. Otherwise it calls h() and then e(false), and
 * any throw becomes ErrorResult(-1).
 */
package unnamed

suspend fun DataStoreImpl<Any?>.readState(): Any? {
    if (h.b() is CompletedState)
        return h.b()

    try {
        h()
    } catch (throwable: Throwable) {
        return ErrorResult(-1, throwable)
    }

    return e(false)
}
