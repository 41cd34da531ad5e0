/*
 * Returns resolveColor applied to the current theme colors' background color.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun ThemeColorProvider2() = resolveColor(
    ThemeHost.colorsLocal
        .current
        .backgroundColor()
)
