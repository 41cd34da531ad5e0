/*
 * Lambda that returns a LongValue of zero on each call.
 */
package unnamed

internal val ZeroTime: () -> LongValue = { LongValue(0L) }
