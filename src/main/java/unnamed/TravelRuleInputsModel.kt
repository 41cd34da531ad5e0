/*
 * Holds four flags, one each for fullName, dateOfBirth, placeOfBirth and poiNumber inputs.
 */
package unnamed

data class TravelRuleInputsModel(
    val fullName: Boolean,
    val dateOfBirth: Boolean,
    val placeOfBirth: Boolean,
    val poiNumber: Boolean,
)
