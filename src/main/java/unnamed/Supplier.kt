/*
 * Function type returning T, declared as an interface so that it can be implemented.
 */
package unnamed

interface Supplier<T> : () -> T
