/*
 * Three merchant branding actions: set a config from a nullable settings screen, disable, or open
 * or enable. Each prints a fixed name through its own toString.
 */
package unnamed

import com.belvirel.corenavigation.Screen

sealed interface MerchantBrandingAction {

    data class SetBrandingConfig(
        val config: Screen.MerchantSettings?,
    ) : MerchantBrandingAction {

        override fun toString(): String = "SetConfig(config=$config)"
    }

    data object DisableBranding : MerchantBrandingAction {

        override fun toString(): String = "DisableMerchantBranding"
    }

    data object OpenOrEnableBranding : MerchantBrandingAction {

        override fun toString(): String = "OpenOrEnableMerchantBranding"
    }
}
