package unnamed

/** Passes a 2fa/registration code check body through as its UploadResult. */
class UploadResultHandler(arity: Int) : LambdaBase<UploadResult?>(arity), (Any?) -> UploadResult? {
    override fun invoke(p1: Any?): UploadResult? = p1 as? UploadResult
}
