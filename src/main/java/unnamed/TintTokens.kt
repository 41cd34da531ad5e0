/*
 * Aliases two ComposableLambdas3 slots as primaryTint and secondaryTint.
 */
package unnamed

internal object TintTokens {
    val primaryTint = ComposableLambdas3.contentSlot
    val secondaryTint = ComposableLambdas3.scopedContentSlot
}
