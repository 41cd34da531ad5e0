/*
 * Holds an optional section model and the optional uuid to delete, both null by default.
 */
package unnamed

data class DeleteState(
    val model: SectionModel? = null,
    val uuidToDelete: String? = null,
)
