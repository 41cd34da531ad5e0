/*
 * MAC primitive that asks its delegate for tags of a fixed size and checks a tag by computing it
 * again.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class TruncatedMac implements MacPrimitive {
    public final MacDelegate delegate;
    public final int tagSize;

    public TruncatedMac(MacDelegate macPrimitive, int tagSize)
            throws GeneralSecurityException {
        this.delegate = macPrimitive;
        this.tagSize = tagSize;
        // Sizes below 10 bytes are rejected, so 10 passes and 9 throws.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException(
                    "tag size too small, need at least 10 bytes");
        }
        // A trial computation on empty data makes a size the delegate cannot produce fail at
        // construction instead of at first use.
        macPrimitive.compute(tagSize, new byte[0]);
    }

    @Override
    public void verifyMac(byte[] mac, byte[] data)
            throws GeneralSecurityException {
        byte[] macWithMatchingSize = computeMac(data);
        // Constant-time comparison; a tag of a different length also fails.
        if (!MessageDigest.isEqual(macWithMatchingSize, mac)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public byte[] computeMac(byte[] data)
            throws GeneralSecurityException {
        return delegate.compute(tagSize, data);
    }
}
