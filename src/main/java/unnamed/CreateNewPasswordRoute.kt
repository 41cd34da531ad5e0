package unnamed

import com.belvirel.corenavigation.Screen

data class CreateNewPasswordRoute constructor(val config: Screen.CreateNewPassword) : NavRoute {
    /**
     * The printed label drops the Route suffix, but equality still comes from config.
     */
    override fun toString(): String {
        return "CreateNewPassword(config=$config)"
    }
}
