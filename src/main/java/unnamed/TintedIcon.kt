package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

@Composable
fun TintedIcon(
    modifier: Modifier = Modifier,
    resId: Int,
    tint: Long = Color2.copy(LazyValueHolder.lazyValue.current.value, 1f),
    contentDescription: String? = null,
) {
    val painter = rememberUpdatedState(Painters.fromResource(resId)).value
    IconRenderer.render(
        painter,
        contentDescription,
        modifier,
        tint,
    )
}
