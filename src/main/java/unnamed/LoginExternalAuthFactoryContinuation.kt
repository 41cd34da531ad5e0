/*
 * Holds the suspended state of LoginExternalAuthUseCase.factory: every resume saves the incoming
 * result, sets the sign bit of the label and calls factory again with null arguments and this
 * object as its continuation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Continuation of the suspending [LoginExternalAuthUseCase.factory] call.
 */
@DebugMetadata(
    c = "com.belvirel.bundle.domain.useCase.personal.settings.security.oauth.LoginExternalAuthUseCase",
    f = "LoginExternalAuthUseCase.kt",
    l = [17, 18, 22, 23],
    m = "factory"
)
class LoginExternalAuthFactoryContinuation(
    @JvmField val useCase: LoginExternalAuthUseCase,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * The spilled fields hold the use case and collector across a suspension of factory.
     */
    @JvmField var spilledUseCase: LoginExternalAuthUseCase? = null
    @JvmField var spilledCollector: FlowCollector<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
