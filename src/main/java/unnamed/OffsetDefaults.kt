/*
 * Exposes one Long default offset, read from dW.b, as a JVM static field.
 */
package unnamed

public object OffsetDefaults {
    @JvmField
    public val defaultOffset: Long = dW.b
}
