/*
 * Leaves an empty vertical gap whose height is the given whole number of dp, with no width set.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A vertical gap of [value] dp. */
@Composable
fun SpacerHeight(value: Int) {
    Spacer(Modifier.height(value.dp))
}
