/*
 * Runs as a two-argument suspend lambda that moves the sign-in pager to the index of the selected
 * tab. create makes a fresh copy holding the same pager and tab state, invoke runs that copy, and
 * label records whether the pager call has already started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

@gk0(c = "com.belvirel.featuresignin.SignInScreenKt\$SignInScreen\$11\$1", f = "SignInScreen.kt", l = [136], m = "invokeSuspend")
class SignInScreenContinuation(
    private val pager: Dl0,
    private val tabsState: SignInTabsState,
    completion: Continuation<Any?>?
) : jO2(2, completion), Function2<Any?, Any?, Any?> {
    private var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return SignInScreenContinuation(pager, tabsState, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as T80, p2 as Continuation<*>?) as SignInScreenContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val v80 = V80.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Wi2.b(`$result`)
                // indexOf gives -1 when selectedTab is not in tabs, and LS1.g receives that value
                // unchanged.
                val indexOf = tabsState.tabs.indexOf(tabsState.selectedTab)
                // Set before the call, so resuming after a suspension enters branch 1 and
                // finishes.
                label = 1
                if (LS1.g(pager, indexOf, this) == v80) {
                    return v80
                }
            }

            1 -> Wi2.b(`$result`)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
