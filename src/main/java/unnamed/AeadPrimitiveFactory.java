/*
 * Builds a MAC primitive from a key message: a CMAC-based PRF over the raw key bytes, truncated to
 * the tag size in the key's parameters.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadPrimitiveFactory extends PrimitiveFactory {
    public AeadPrimitiveFactory(Class cls) {
        super(cls);
    }

    @Override // unnamed.PrimitiveFactory
    public final Object createPrimitive(ProtoMessage message) throws GeneralSecurityException {
        MacKeyMessage key = (MacKeyMessage) message;
        return new TruncatedMac(new CmacPrf(key.getKeyValue().toByteArray()), key.getParams().getTagSize());
    }
}
