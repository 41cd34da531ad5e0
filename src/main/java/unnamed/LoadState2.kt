/*
 * A sealed load state with one variant, Loaded. Constructing Loaded throws ClassCastException
 * unless the function is a SuspendLambda.
 */
package unnamed

sealed class LoadState2<out T> {
    class Loaded<T>(
        function: Function2<*, *, *>,
        val scope: DeferredValue,
        val source: ValueSource<T>,
        val config: ContextNode,
    ) : LoadState2<T>() {
        val content: SuspendLambda = function as SuspendLambda
    }
}
