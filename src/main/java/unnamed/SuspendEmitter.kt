/*
 * RequestHandler2 that also takes values through emit with an EmitCallback.
 */
package unnamed

interface SuspendEmitter<T> : RequestHandler2<T> {
    fun emit(value: Any?, callback: EmitCallback): Any?
}
