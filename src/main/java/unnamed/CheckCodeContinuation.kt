/*
 * Keeps the suspended state of WhitelistRepositoryImpl.checkCodeWhitelistManagement, holding the
 * repository, a ValueWithStatus, the resume result and a label. On resume, invokeSuspend stores
 * the result, sets the highest bit of labelIndex and calls the method again with null and itself.
 */
package unnamed

@gk0(c = "com.example.basewhitelist.data.repository.WhitelistRepositoryImpl", f = "WhitelistRepository.kt", l = [265], m = "checkCodeWhitelistManagement")
class CheckCodeContinuation(
    @JvmField val repository: WhitelistRepositoryImpl,
    completion: n50?,
) : n50(completion) {
    @JvmField var repositoryRef: WhitelistRepositoryImpl? = null
    @JvmField var resultRef: ValueWithStatus<*>? = null
    @JvmField var result: Any? = null
    @JvmField var labelIndex: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelIndex = labelIndex
            .or(Integer
                .MIN_VALUE)
        return repository.checkCodeWhitelistManagement(null, this)
    }
}
