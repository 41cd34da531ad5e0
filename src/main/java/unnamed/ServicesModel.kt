/*
 * Holds a service group's key and display name, plus an untyped list that may be null.
 */
package unnamed

data class ServicesModel(
    val group: String,
    val groupName: String,
    val list: ArrayList<Any>?,
)
