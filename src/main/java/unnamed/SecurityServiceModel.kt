/*
 * Holds nullable lists of service names and transport names.
 */
package unnamed

data class SecurityServiceModel(
    val services: ArrayList<String>?,
    val transports: ArrayList<String>?
)
