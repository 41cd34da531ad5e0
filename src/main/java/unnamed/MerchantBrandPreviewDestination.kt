package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * All three arguments go straight to BaseScreenHolder2.
 */
public class MerchantBrandPreviewDestination(
    navRouter: NavRouter,
    key: KClass<Screen.MerchantBrandPreview>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.MerchantBrandPreview>(
    navRouter,
    key,
    clearArgsOnRead
), MerchantBrandPreviewRoute
