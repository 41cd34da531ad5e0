/*
 * Picks a repository call from params.type, passing login, the entered input and password, then
 * turns the Result2 outcome into exactly one collector emission.
 */
package unnamed

/**
 * Sends the entered code for the e-mail or phone change and emits the outcome to [collector].
 */
internal class AddEmailPhoneFactoryCoroutine(
    private val input: String,
    private val params: AddEmailPhoneUseCaseData,
    private val useCase: AddEmailPhoneUseCase,
    private val collector: ResultCollector<Resource.ResourceState<List<ContactItem>, String>>,
) {

    suspend fun run() {
        // The match is exact and case-sensitive, so "email" or any other value yields null and
        // ends in emitData(null).
        val result = when (params.type) {
            "EMAIL" -> useCase.walletRepository.createTriple(
                email = params.login,
                code = input,
                token = params.password,
            )

            "PHONE" -> {
                useCase.walletRepository.updateTriple(
                    email = params.login,
                    code = input,
                    token = params.password,
                )
            }

            else -> null
        }

        when (result) {
            is Result2.Failed -> {
                // A failure forwards only its businessError and not the rest of the failed result.
                collector.emitData(data = result.businessError)
            }

            is Result2.Success -> {
                val data = result.data

                // A success without data is reported like an unknown type, via emitData(null), not
                // emitValue.
                if (data != null) {
                    collector.emitValue(data)
                } else {
                    collector.emitData(null)
                }
            }

            else -> {
                collector.emitData(null)
            }
        }
    }
}
