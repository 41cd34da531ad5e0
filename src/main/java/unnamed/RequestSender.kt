package unnamed

/**
 * Switches converting one coin's incoming payments into another on or off (v1/merchant/convert/set)
 * and converts the response.
 * @property api The repository that sends the switch
 */
class RequestSender(val api: ApiRepository) {

    /**
     * Request fields go to the repository in order (from coin, to coin, merchant, switch); the response passes through toResult().
     */
    suspend fun sendRequest(request: AutoConvertRequest) = api.uploadFile(
        request.key,
        request.label,
        request.merchantUuid,
        request.isEnabled
    ).toResult()
}
