/*
 * Anything that can supply a text label on request.
 */
package unnamed

interface LabelProvider {
    fun getLabel(): String
}
