/*
 * Implements Marker and adds no members or state of its own.
 */
package unnamed

class EmptyImpl : Marker
