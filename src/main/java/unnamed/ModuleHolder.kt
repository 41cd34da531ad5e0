/*
 * One mutable, process-wide SharedReference slot, null until something assigns it.
 */
package unnamed

internal object ModuleHolder {
    var sharedRef: SharedReference? = null
}
