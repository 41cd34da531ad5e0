/*
 * Wraps one observable Compose Int state that starts at 0.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

class IntStateHolder {
    val counter = mutableIntStateOf(0)
}
