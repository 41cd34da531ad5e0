/*
 * Exception carrying the names of required fields missing for a serial name, with a message worded
 * for one or several fields.
 */
package unnamed

class MissingFieldsException : InvalidInputException {
    val fieldNames: ArrayList<String>

    constructor(
        fieldNames: ArrayList<String>,
        message: String,
        cause: MissingFieldsException?
    ) : super(message, cause) {
        this.fieldNames = fieldNames
    }

    /**
     * One name gives "Field 'id' is required ..."; several give "Fields [id, name] are required
     * ...", using the list's toString form.
     */
    constructor(
        serialName: String,
        fieldNames: ArrayList<String>
    ) : this(
        fieldNames,
        if (fieldNames.size == 1) "Field '" + fieldNames.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing" else "Fields " + fieldNames + " are required for type with serial name '" + serialName + "', but they were missing",
        null
    )
}
