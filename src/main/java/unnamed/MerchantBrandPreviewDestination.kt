package unnamed

import com.belvirel.corenavigation.Screen

/**
 * All three arguments go straight to BaseScreenHolder2.
 */
public class MerchantBrandPreviewDestination(
    navRouter: NavRouter,
    key: U81,
    flag: Boolean
) : BaseScreenHolder2<Screen.MerchantBrandPreview>(
    navRouter,
    key,
    flag
), MerchantBrandPreviewRoute
