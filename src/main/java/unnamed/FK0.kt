/*
 * Declares a Compose Modifier element with one no-argument method, O.
 */
package unnamed

import androidx.compose.ui.Modifier

@Rn0
public interface FK0 : Modifier.Element {

    public fun O()
}
