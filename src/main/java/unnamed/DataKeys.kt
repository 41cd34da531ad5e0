/*
 * Holds one key, built by KeyNames.create from the name "Data".
 */
package unnamed

internal object DataKeys {
    val DATA = KeyNames.create("Data")
}
