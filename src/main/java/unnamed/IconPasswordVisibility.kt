package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The password field's toggle icon: a lock while the text is masked, a face while it shows. */
@Composable
fun IconPasswordVisibility(visible: Boolean) {
    Icon(
        imageVector = if (visible) Icons.Filled.Face else Icons.Filled.Lock,
        contentDescription = null,
        tint = LocalAppColors.current.textSecondary,
    )
}
