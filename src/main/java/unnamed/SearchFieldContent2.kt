/*
 * Composable item body that draws the search-payments field bar with its label and the given
 * content callback, on a modifier derived from Modifier and SmallSpacing.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

class SearchFieldContent2(val content: Callback<Unit>) : TriFunction {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val scope = o as ItemContentScope
        val composer = o1 as Composer
        (o2 as Number).toInt()
        // The changed flags read above are never tested, so unlike the placeholder bodies this one
        // has no skip path and draws on every call.
        val fillWidth = androidx.compose.foundation.layout.i.d(Modifier, 1.0f)
        val spacing = Dimens.SmallSpacing
        val padded = androidx.compose.foundation.layout.g.j(
            androidx.compose.foundation.layout.g.h(fillWidth, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13
        )
        val label = StringResources.stringResource(R.string.search_payments, composer)
        SearchFieldBar.draw(padded, content, label, composer, 0, 0)
        return Unit
    }
}
