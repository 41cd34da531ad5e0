/*
 * Ties a navigable view to the Screen.MerchantBrandPreview destination and adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface MerchantBrandPreviewRoute : NavigableView<Screen.MerchantBrandPreview>
