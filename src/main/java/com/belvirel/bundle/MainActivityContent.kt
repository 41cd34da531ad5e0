package com.belvirel.bundle

import androidx.compose.runtime.Composable
import unnamed.MainScreen

/** Builds the Compose content that [MainActivity] shows: its main screen drawn around a screen's content. */
internal fun mainActivityContent(activity: MainActivity): @Composable (@Composable () -> Unit) -> Unit = { content ->
    MainScreen(activity.viewModel, content)
}
