/*
 * Declares an AnimationTarget that keeps a PressInteraction and adds no members.
 */
package unnamed

class DelegatingHandler(private val viewBy: PressInteraction) : AnimationTarget
