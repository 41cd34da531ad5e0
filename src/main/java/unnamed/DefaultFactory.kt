/*
 * Zero-argument singleton lambda that returns a fresh ue1(3, 0, false) each call.
 */
package unnamed

public object DefaultFactory : kotlin.jvm.internal.Lambda<ue1>(0), () -> ue1 {
    override fun invoke(): ue1 = ue1(3, 0, false)
}
