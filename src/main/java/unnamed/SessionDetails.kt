/*
 * Session data: device, IP address, browser, locations and whether it is current.
 */
package unnamed

import java.util.ArrayList

interface SessionDetails : SessionBase {
    val device: DeviceInfo
    val ipAddress: String
    val isCurrent: Boolean
    val browser: String
    val locations: ArrayList<*>
}
