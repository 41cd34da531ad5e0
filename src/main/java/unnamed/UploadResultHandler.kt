package unnamed

import kotlin.jvm.internal.Lambda

/** Passes a 2fa/registration code check body through as its UploadResult. */
class UploadResultHandler(arity: Int) : Lambda<UploadResult?>(arity), (Any?) -> UploadResult? {
    override fun invoke(p1: Any?): UploadResult? = p1 as? UploadResult
}
