/*
 * Abstract mapper whose map takes a continuation and may return CoroutineSingletons.
 */
package unnamed

abstract class EventMapper<T, R> {
    abstract fun map(t: Unit, continuation: ReadObjectContinuation<in R>): CoroutineSingletons?
}
