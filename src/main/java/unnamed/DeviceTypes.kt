/*
 * Lowercase device type names, with Locale.ROOT so the result does not depend on the default
 * locale.
 */
package unnamed

import java.util.Locale

object DeviceTypes {
    val desktop = "Desktop".lowercase(Locale.ROOT)
    val phone = "Phone".lowercase(Locale.ROOT)
    val tablet = "Tablet".lowercase(Locale.ROOT)
    val robot = "Robot".lowercase(Locale.ROOT)
}
