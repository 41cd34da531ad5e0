/*
 * Shares one Provider whose every call yields null, as a static Java field.
 */
package unnamed

object NullSupplierHolder {
    @JvmField
    val nullSupplier: Provider<Nothing?> = Provider { null }
}
