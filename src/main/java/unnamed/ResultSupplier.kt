/*
 * A zero-argument function type whose invoke returns a covariant R.
 */
package unnamed

open interface ResultSupplier<out R> : () -> R {
    override fun invoke(): R
}
