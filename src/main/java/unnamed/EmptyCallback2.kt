/*
 * Implements eN1 without declaring any members of its own.
 */
package unnamed

class EmptyCallback2 : eN1
