/*
 * Declares a modifier element that hands out an arbitrary payload object.
 */
package unnamed

import androidx.compose.ui.Modifier

public interface ItemProvider2 : Modifier.Element {
    public fun getPayload(): Any
}
