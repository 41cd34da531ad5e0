/*
 * Adds a layout direction and an intermediate-pass flag that defaults to false.
 */
package unnamed

interface LayoutDirectionAware : En0 {

    val isIntermediatePass: Boolean
        get() = false

    val layoutDirection: ee1
}
