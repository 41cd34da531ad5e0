package com.belvirel.bundle

import androidx.compose.runtime.Composable
import unnamed.MainScreen

/** Builds the Compose content that [MainActivity] shows. */
internal fun mainActivityContent(activity: MainActivity): @Composable () -> Unit = {
    MainScreen(activity.viewModel)
}
