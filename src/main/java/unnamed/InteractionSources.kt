package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** One interaction source kept across recompositions. */
@Composable
fun rememberInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }
