/*
 * Context key holding a ValuePolicy; buildRequest passes that policy to X82, along with a flag
 * that is true when the value is null.
 */
package unnamed

class ObservableValue<T>(
    callback: Callback<*>,
    val value: ValuePolicy<T>,
) : ContextKey<T>(callback) {
    override fun buildRequest(value: T): X82<T> {
        return X82(this, value, value == null, this@ObservableValue.value, true)
    }
}
