/*
 * Composable lambda that computes a system bars style from the current bars color of
 * LocalSystemBarsStyle.
 */
package unnamed

import androidx.compose.runtime.Composable

internal val systemBarsStyle = @Composable { systemBarsStyleOf(LocalSystemBarsStyle.current.barsColor()) }
