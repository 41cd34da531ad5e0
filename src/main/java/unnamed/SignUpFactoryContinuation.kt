/*
 * Submits sign-up details with the email through the repository's submitReport and reports the
 * outcome to emit.
 */
package unnamed

suspend fun SignUpUseCase.signUp(
    email: String,
    params: SignUpParams,
    emit: BI0<Resource.ResourceState<ConfirmResult, String>>
) {
    val response =
        repository.submitReport(
            params.companyName,
            params.registrationNumber,
            email,
            params.contactEmail,
            params.contactPhone,
            params.address
        )
    when (response) {
        is Result2.Success -> {
            val workerResponse = response.data
            // A success carrying data emits it as a value; a success without data emits null as
            // data.
            if (workerResponse != null) {
                emit.emitValue(workerResponse)
            } else {
                emit.emitData(null)
            }
        }

        is Result2.Failed -> emit.emitData(
            data = response.businessError
        )
    }
}
