package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/** Keeps a screen's content clear of the system bars and cut-outs. */
@androidx.compose.runtime.Composable
fun Modifier.screenInsetsPadding(): Modifier = windowInsetsPadding(WindowInsets.safeDrawing)
