/*
 * Function object that yields false for a null constraint, otherwise evaluates
 * ConstraintPredicate.
 */
package unnamed

class LazyBooleanCheck(
    private val source: TypeConstraint?
) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (source != null) ConstraintPredicate(source, 1).invoke() as Boolean else false
    }
}
