package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import com.belvirel.bundle.R

/** The strip behind a list's search field. */
val SearchBackground: Color
    @Composable get() = LocalAppColors.current.background

/**
 * A one-line search field showing [value], with the search icon and [placeholder] while empty.
 */
@Composable
fun Search(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(placeholder, color = LocalAppColors.current.textTertiary) },
        leadingIcon = { Icon(painterResource(R.drawable.ic_search), contentDescription = null) },
        singleLine = true,
        shape = shape,
    )
}
