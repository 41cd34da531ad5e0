package unnamed

/**
 * Sends an upload request through [api] and converts the response.
 * @property api The repository used for file upload requests
 */
class MultipartSender(val api: ApiRepository) {

    /**
     * Request fields go to the repository in order; the response passes through toResult().
     */
    suspend fun sendRequest(request: UploadRequest) = api.uploadFile(
        request.data,
        request.uri,
        request.url,
        request.headers
    ).toResult()
}
