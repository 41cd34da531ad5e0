/*
 * AppException2 subclass whose init appends pr.type to a fixed type prefix.
 */
package unnamed

class tc0(
    pr: ApiError,
    s: String
) : AppException2(s)
{
    init {
        val ss = "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + pr.type
        if (ss.isEmpty()) {
            throw IllegalArgumentException("type must not be empty")
        }
    }
}
