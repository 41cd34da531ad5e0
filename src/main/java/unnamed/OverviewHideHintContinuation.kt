/*
 * Runs the coroutine that hides one overview hint. HideOverviewHintTask is a two-state machine. On
 * label 0 it wraps the preferences setter matching hintType in SetTwoFaHiddenFunction or
 * SetKycHiddenFunction and calls it with true. Label 1 is the resume after that call suspended.
 * Both wrappers only cast their receiver to OverviewHintPreferences and forward the flag and
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

// Coroutine body of OverviewViewModel.hideOverviewHint
@gk0(c = "com.example.featureoverview.OverviewViewModel\$hideOverviewHint\$1", f = "OverviewViewModel.kt", l = [168], m = "invokeSuspend")
public class HideOverviewHintTask(
    @JvmField public val hintType: OverviewHintType,
    @JvmField public val viewModel: OverviewViewModel,
    completion: Continuation<in HideOverviewHintTask>?
) : jO2(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HideOverviewHintTask(hintType, viewModel, completion as Continuation<in HideOverviewHintTask>) as Continuation<Unit>
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh task through create, so label starts at 0 and no state
        // carries over between launches.
        return (create(p1, p2 as Continuation<*>) as HideOverviewHintTask).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = V80.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Wi2.b(result)
                val preferences = viewModel.hintPreferences
                // The when has no else branch, so TWO_FA and KYC cover every OverviewHintType
                // value.
                val function: Function2<Boolean, Continuation<*>?, Any?> = when (hintType) {
                    OverviewHintType.TWO_FA -> SetTwoFaHiddenFunction(
                        2, preferences, OverviewHintPreferences::class.java, "setTwoFaHidden",
                        "setTwoFaHidden(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
                    )
                    OverviewHintType.KYC -> SetKycHiddenFunction(
                        2, preferences, OverviewHintPreferences::class.java, "setKycHidden",
                        "setKycHidden(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
                    )
                }
                // Label moves to 1 before the call, so a later resume enters the second branch
                // instead of repeating the write.
                label = 1
                // If the setter suspends, this method returns the marker; a direct result falls
                // through to return Unit.
                if (function.invoke(true, this) === suspended) {
                    return suspended
                }
            }
            1 -> Wi2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

public class SetTwoFaHiddenFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : WN0(arity, receiver, owner, name, signature, flags), Function2<Boolean, Continuation<*>?, Any?> {
    public override operator fun invoke(z: Boolean, continuation: Continuation<*>?): Any? {
        // The receiver is cast on each call, so a receiver of any other type throws
        // ClassCastException here.
        return (receiver as OverviewHintPreferences).setTwoFaHidden(z, continuation)
    }
}

public class SetKycHiddenFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : WN0(arity, receiver, owner, name, signature, flags), Function2<Boolean, Continuation<*>?, Any?> {
    public override operator fun invoke(z: Boolean, continuation: Continuation<*>?): Any? {
        return (receiver as OverviewHintPreferences).setKycHidden(z, continuation)
    }
}
