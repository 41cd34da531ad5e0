package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun BackButtonContent(onBackClick: () -> Unit) {
    val systemBarsStyleColors = ThemeHost.systemBarsStyleLocal.current
    // The clickable modifier comes before the padding, so the 12dp padding is part of the touch
    // target.
    TintedIcon(
        modifier = Modifier
            .customClickable(onClick = { onBackClick() })
            .padding(12.dp),
        icon = R.drawable.ic_left_arrow,
        tint = systemBarsStyleColors.iconTint
    )
}
