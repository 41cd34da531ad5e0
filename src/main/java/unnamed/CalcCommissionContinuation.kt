/*
 * Keeps the suspended state of WithdrawalRepositoryImpl.calcCommission, holding the repository, a
 * ValueWithStatus, the resume result and a label. On resume, invokeSuspend stores the result, sets
 * the highest bit of labelIndex and calls calcCommission again with null and itself.
 */
package unnamed

@gk0(c = "com.example.bundle.data.network.repository.WithdrawalRepositoryImpl", f = "WithdrawalRepository.kt", l = [73], m = "calcCommission")
class CalcCommissionContinuation(
    @JvmField val repository: WithdrawalRepositoryImpl,
    completion: n50?
) : n50(completion) {

    @JvmField var repositoryRef: WithdrawalRepositoryImpl? = null
    @JvmField var resultRef: ValueWithStatus<*>? = null
    @JvmField var result: Any? = null
    @JvmField var labelIndex: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelIndex = labelIndex or Integer.MIN_VALUE
        return repository.calcCommission(null, this)
    }
}
