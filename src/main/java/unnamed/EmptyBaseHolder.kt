/*
 * Open subclass of fK2 that adds no members, so other classes can extend it.
 */
package unnamed

open class EmptyBaseHolder : fK2()
