/*
 * Either constraints are met, or they are not met, with an integer reason.
 */
package unnamed

public sealed class WorkConstraintsState {
    public object ConstraintsMet : WorkConstraintsState()

    public data class ConstraintsNotMet(
        public val reason: Int
    ) : WorkConstraintsState()
}
