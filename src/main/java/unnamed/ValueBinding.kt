/*
 * Type combining LazyValue2 and T80 without adding any members.
 */
package unnamed

interface ValueBinding<T> :
    LazyValue2<T>,
    T80
