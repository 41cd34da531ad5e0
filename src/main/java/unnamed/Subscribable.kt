/*
 * Declares the hooks an observable value needs: equality, observer registration, dispatch and a
 * run context.
 */
package unnamed

interface Subscribable<T> {
    fun areEqual(a: Any?, b: Any?): Boolean
    fun addObserver(observer: Disposable2)
    fun dispatch(value: Any?)
    val context: RunContext
}
