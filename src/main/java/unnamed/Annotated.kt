/*
 * Gives any implementing element a read-only list of its annotations.
 */
package unnamed

interface Annotated {
    val annotations: List<Annotation>
}
