package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties navigation to the SecurityPassword screen: back, and the code dialog through handleEffect.
 */
interface ChangePasswordNavigation : NavigableView<Screen.SecurityPassword>
