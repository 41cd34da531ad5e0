/*
 * Passes an Int straight to ConstraintBase and adds no members.
 */
package unnamed

internal class IntConstraintHolder(value: Int) : ConstraintBase(value)
