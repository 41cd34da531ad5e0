/*
 * Edits a merchant branding screen can dispatch; each variant carries only the data that one edit
 * needs.
 */
package unnamed

import android.net.Uri
import com.belvirel.corenavigation.Screen

sealed interface BrandingEditAction {
    data class SetConfig(val config : Screen.MerchantBrandChanging?) : BrandingEditAction
    data class UpdateStoreName(val value : String) : BrandingEditAction
    data class UpdateLogoBranding(val isOneLogo : Boolean) : BrandingEditAction
    data class ClearImage(val imageTypeTheme : ImageTypeTheme) : BrandingEditAction
    data class ApplyImage(val imageTypeTheme : ImageTypeTheme, val uri : Uri?) : BrandingEditAction
    /**
     * ApplyChanges carries no payload, so a single shared instance serves every dispatch.
     */
    data object ApplyChanges : BrandingEditAction
}
