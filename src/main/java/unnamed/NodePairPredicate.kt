/*
 * Functional test on two NodeBounds values, plus two shared default instances.
 */
package unnamed

fun interface NodePairPredicate {
    fun matches(first: NodeBounds, second: NodeBounds): Boolean

    object Defaults {
        val FIRST_DEFAULT = FirstDefaultPredicate()
        val SECOND_DEFAULT = SecondDefaultPredicate()
    }
}
