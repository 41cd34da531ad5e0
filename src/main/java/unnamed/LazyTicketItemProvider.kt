/*
 * Wraps a key function and item-content callback; the inherited key property returns keyFunction
 * unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer

class LazyTicketItemProvider(
    val keyFunction: (Int) -> Any,
    val itemContent: QuadFunction<GS1, Int, Composer?, Int, Unit>
) : Eg1.a {
    override val key: (Int) -> Any get() = keyFunction

}
