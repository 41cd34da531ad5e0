package unnamed

/**
 * Which whitelist a ServiceClient call goes to: the withdrawal addresses or the API's IP addresses.
 */
enum class RequestType {
    ADDRESSES,
    API,
}
