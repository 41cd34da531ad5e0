/*
 * Maps each k82 modality to the TB1 value of the same name; null or any other value gives FINAL.
 */
package unnamed

object D82 {
    @JvmStatic
    fun a(modality: k82?): TB1 {
        return when (modality) {
            k82.OPEN -> TB1.OPEN
            k82.FINAL -> TB1.FINAL
            k82.SEALED -> TB1.SEALED
            k82.ABSTRACT -> TB1.ABSTRACT
            else -> TB1.FINAL
        }
    }
}
