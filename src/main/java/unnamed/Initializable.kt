/*
 * Declares one init method for types that need an explicit initialisation step.
 */
package unnamed

interface Initializable {
    fun init()
}
