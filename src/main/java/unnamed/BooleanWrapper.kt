/*
 * Immutable holder that carries one Boolean value as an object.
 */
package unnamed

class BooleanWrapper(val value: Boolean)
