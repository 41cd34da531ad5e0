/*
 * Wraps an `EmptyImpl` state as an `AnimationTarget` and adds no behavior of its own.
 */
package unnamed

class ViewStateHolder(val state: EmptyImpl) : AnimationTarget
