/*
 * Checks the builder's settings and produces an AES-GCM-SIV key only when they agree. Callers
 * assign parameters, key material and an optional ID requirement to the public builder fields,
 * then call build(). build() rejects the set in a fixed order: missing parameters or key material,
 * then a key length that differs from the parameters' size, then an ID requirement that does not
 * match the variant.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class AesGcmSivKey extends KeyBase {
    public AesGcmSivKey(int i) {
        super(i);
    }

    public static final class Builder {
        public SivParameters parameters = null;
        public SecretKeyBytes keyMaterial = null;
        public Integer idRequirement = null;

        public final AesGcmSivKey build() throws GeneralSecurityException {
            if (this.parameters != null && this.keyMaterial != null) {
                // For example, 16 bytes of key material against parameters sized for 32 bytes
                // stops here.
                if (((KeyBytes) this.keyMaterial.bytes).data.length != this.parameters.keySizeBytes) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                SivParameters.Variant noIdVariant = SivParameters.Variant.NO_ID;
                SivParameters.Variant variant = this.parameters.variant;
                if (variant != noIdVariant && this.idRequirement == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                } else if (variant != noIdVariant || this.idRequirement == null) {
                    if (variant == noIdVariant) {
                        KeyBytes.copyFrom(new byte[0]);
                    } else if (variant == SivParameters.Variant.ZERO_PREFIXED) {
                        // Five bytes: a 0 marker, then the ID as a big-endian int, so ID 258 gives
                        // 00 00 00 01 02.
                        KeyBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(this.idRequirement.intValue()).array());
                    } else if (variant == SivParameters.Variant.ONE_PREFIXED) {
                        KeyBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(this.idRequirement.intValue()).array());
                    } else {
                        throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + this.parameters.variant);
                    }
                    return new AesGcmSivKey(18);
                } else {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
            } else {
                throw new GeneralSecurityException("Cannot build without parameters and/or key material");
            }
        }
    }
}
