/*
 * Component contract that reports whether it is enabled and what its ValueType is.
 */
package unnamed

interface TypedValue2 : AppComponent {
    fun isEnabled(): Boolean
    fun getType(): ValueType
}
