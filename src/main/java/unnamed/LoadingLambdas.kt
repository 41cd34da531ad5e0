/*
 * Holds reusable composable lambdas for list screens: an empty block, a padded column of loading
 * placeholders, an 8 dp spacer item, and a centred message item for empty results. The message
 * uses secondary text color and caption typography taken from the current theme locals.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object LoadingLambdas {
    /**
     * Draws nothing, for slots that need a lambda but have no content to show.
     */
    val `lambda-1`: @Composable () -> Unit = {}

    // Lista de placeholders mientras se cargan los datos
    val `lambda-2`: @Composable BoxScope.() -> Unit = {
        Column(modifier = Modifier.padding(horizontal = Dimens.contentPadding)) {
            // Always emits exactly ten placeholders, i running from 0 through 9; the count does
            // not depend on any data.
            for (i in 0 until 10) {
                LoadingPlaceholder()
            }
        }
    }

    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Filling the width lets TextAlign.Center centre the message, and the top padding separates it
     * from the items above.
     */
    val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ui_input_nothing_found),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.contentPadding),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption,
        )
    }
}
