/*
 * A full-width, single-line search box with a leading search icon that keeps its own text and
 * reports every edit to the caller.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belvirel.bundle.R

/**
 * One-line search field that keeps its own text and passes every change to onValueChange.
 */
@Composable
fun SearchField(onValueChange: (String) -> Unit) {
    // The text lives in remembered state, so it starts empty, survives recomposition and cannot be
    // set from outside.
    var query by remember { mutableStateOf("") }
    // The state is updated before the callback runs, so the field shows the typed text even if the
    // caller ignores it. No trimming happens here.
    OutlinedTextField(
        value = query,
        onValueChange = {
            query = it
            onValueChange(it)
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.TinySpacing),
        leadingIcon = { Icon(painterResource(R.drawable.ic_search), contentDescription = null) },
        singleLine = true,
    )
}
