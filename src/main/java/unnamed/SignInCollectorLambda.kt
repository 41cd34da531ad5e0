package unnamed

/**
 * Runs the sign-in use case and feeds each emitted state to SignInResultCollector, suspending
 * until the flow completes.
 */
internal suspend fun SignInViewModel.signIn(email: String, password: String) {
    val flow = signInUseCase.execute(SignInRequest(email, password), dispatcher)
    val collector = SignInResultCollector(this)
    flow.collect(collector)
}
