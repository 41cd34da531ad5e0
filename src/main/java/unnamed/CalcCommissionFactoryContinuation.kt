/*
 * Keeps the suspended state of CalcCommissionUseCase.factory so the call can resume later. Its
 * fields hold the use case, calculator and latest result between suspension points, and each
 * resume passes this same object back into factory.
 */
package unnamed

@gk0(
    c = "com.belvirel.bundle.domain.useCase.personal.commission.CalcCommissionUseCase",
    f = "CalcCommissionUseCase.kt",
    l = [32, 48, 57],
    m = "factory"
)
class CalcCommissionFactoryContinuation(
    @JvmField val useCase: CalcCommissionUseCase,
    continuation: n50
) : n50(continuation) {
    @JvmField
    var savedUseCase: CalcCommissionUseCase? = null

    @JvmField
    var calculator: CommissionCalculator? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
