/*
 * Emits null to the collector through FlowUseCase for any error, without reading the throwable.
 */
package unnamed

class AddEmailPhoneFactoryLambda(
    val useCase: AddEmailPhoneUseCase,
    val collector: BI0<Resource.ResourceState<List<Confirmation>, String>>
) {
    suspend operator fun invoke(error: Throwable) {
        FlowUseCase.emitData(collector, null)
    }
}
