/*
 * getErrorMessage returns getDescription() only when isValid fails, and null otherwise.
 */
package unnamed

interface ValidationRule {
    fun isValid(input: ValidationInput): Boolean
    fun getErrorMessage(input: ValidationInput): String? {
        return if (!isValid(input)) getDescription() else null
    }
    fun getDescription(): String
}
