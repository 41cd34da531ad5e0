/*
 * Documented marker annotation with no parameters, allowed only on classes.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@MustBeDocumented
annotation class InlineValueClass
