package unnamed

import com.belvirel.corenavigation.Screen

/**
 * A navigable view bound to the convert order details screen type.
 */
interface ConvertDetailsNavigator : NavigableView<Screen.ConvertDetails>
