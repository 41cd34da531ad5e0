package unnamed

/**
 * Invoking this action cancels the wrapped handle.
 */
class CancelAction(val callback: CancelHandle) : LambdaBase<Unit>(0), ResultSupplier {
    override fun invoke() {
        callback.cancel()
    }
}
