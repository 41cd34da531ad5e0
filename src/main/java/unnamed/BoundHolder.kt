/*
 * Declares an empty generic holder type whose parameter must be Bindable.
 */
package unnamed

class BoundHolder<T : Bindable>
