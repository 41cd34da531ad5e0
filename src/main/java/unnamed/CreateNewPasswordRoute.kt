/*
 * Wraps a Screen.CreateNewPassword config as a navigation destination that compares by value.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class CreateNewPasswordRoute constructor(val config: Screen.CreateNewPassword) : NavDestination {
    override fun toString(): String {
        return "CreateNewPassword(config=$config)"
    }
}
