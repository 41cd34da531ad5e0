/*
 * Value class over one packed Long, not boxed when used directly.
 */
package unnamed

@JvmInline
internal value class GridItemSpan(val packedValue: Long)
