/*
 * Holds a type and a uuid as an immutable value with generated equality.
 */
package unnamed

data class DomainCheckRequestModel(val type: String, val uuid: String)
