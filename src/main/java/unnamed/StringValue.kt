/*
 * Wraps a single String as a ValueHolder.
 */
package unnamed

class StringValue(val value: String) : ValueHolder
