/*
 * Keeps ready-made composable lambdas as object properties, so each is created once and can be
 * handed to any slot that expects content. They draw an attachment icon, a hint text in the
 * secondary colour, an error row of icon plus text, and a horizontal divider, all coloured from
 * AppTheme.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

object PreviewComposables {
    val attachmentIconContent: @Composable () -> Unit = {
        TintedIcon(
            icon = R.drawable.ic_attachment,
            tint = AppTheme.systemBarsStyle.bodyMedium,
        )
    }

    val maxImageExtContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.max_3_image_ext),
            color = AppTheme.systemBarsStyle.textSecondary,
            style = AppTheme.typography.bodyMedium,
        )
    }

    /**
     * ColumnScope is the receiver, so this can only be invoked inside a Column; the Row adds 8 dp
     * above and 8 dp between icon and text.
     */
    val errorAlertContent:
            @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TintedIcon(
                icon = R.drawable.ic_error_alert,
                modifier = Modifier
                    .size(16.dp),
                tint = AppTheme.systemBarsStyle.error,
            )
            // Shows the same string resource as maxImageExtContent, here in the error colour.
            Text(
                text = stringResource(id = R.string.max_3_image_ext),
                color = AppTheme.systemBarsStyle.error,
                style = AppTheme.typography.bodyMedium,
            )
        }
    }

    val dividerContent: @Composable () -> Unit = {
        AppDivider.Horizontal(
            color = AppTheme.systemBarsStyle.divider,
        )
    }
}
