/*
 * Interface with no members of its own, only extending TypeConstraint.
 */
package unnamed

interface MarkerInterface : TypeConstraint
