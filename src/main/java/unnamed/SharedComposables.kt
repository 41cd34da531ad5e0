package unnamed

import androidx.compose.runtime.Composable

// Text-bound content slot that renders nothing.
val EmptyStringContent: @Composable (String) -> Unit = { }
