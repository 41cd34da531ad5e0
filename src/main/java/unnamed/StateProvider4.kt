/*
 * Declares a viewport value listener that also exposes an AnnotatedType state.
 */
package unnamed

interface StateProvider : OnViewportValueChangedListener {
    val state: AnnotatedType
}
