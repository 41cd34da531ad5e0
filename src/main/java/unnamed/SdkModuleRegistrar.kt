/*
 * Implements hF0.b's a() by registering eight new objects with TE0.a, each paired with its own
 * TE0.b entry, in a fixed order.
 */
package unnamed

class SdkModuleRegistrar : hF0.b {
    override fun a() {
        TE0.a(Qm(), TE0.b.AAM)
        TE0.a(y6(), TE0.b.RestrictiveDataFiltering)
        TE0.a(Rm(), TE0.b.PrivacyProtection)
        TE0.a(Sm(), TE0.b.EventDeactivation)
        TE0.a(Tm(), TE0.b.IapLogging)
        TE0.a(X0(), TE0.b.ProtectedMode)
        TE0.a(Um(), TE0.b.MACARuleMatching)
        TE0.a(Vm(), TE0.b.CloudBridge)
    }

}
