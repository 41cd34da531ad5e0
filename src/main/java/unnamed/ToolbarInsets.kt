package unnamed

import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Keeps what stands in a toolbar's place clear of the system bars, as the toolbar is. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Modifier.toolbarInsets(): Modifier = windowInsetsPadding(TopAppBarDefaults.windowInsets)
