package unnamed

/**
 * Single shared instance; each call passes the writer to PreferenceWriterActions.applyTo.
 */
object NoOpDismissAction : LambdaBase<Unit>(1), Function1<PreferenceWriter2, Unit> {
    override operator fun invoke(writer: PreferenceWriter2) {
        PreferenceWriterActions.applyTo(writer)
    }
}
