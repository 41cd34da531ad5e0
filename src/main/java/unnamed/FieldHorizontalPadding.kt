package unnamed

import androidx.compose.ui.unit.dp

/** Horizontal inset of the text inside an input field. */
val FieldHorizontalPadding = 16.dp
