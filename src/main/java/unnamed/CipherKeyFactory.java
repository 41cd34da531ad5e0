/*
 * Binds the key-handling base class to ChaCha20. The constructor hands the key to the base class,
 * and createPrimitive builds a ChaCha20Cipher from the given int and key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class CipherKeyFactory extends AbstractCipherKeyFactory {
    @Override // unnamed.AbstractCipherKeyFactory
    public final ChaCha20Base createPrimitive(int i, byte[] key) throws InvalidKeyException {
        return new ChaCha20Cipher(i, key);
    }

    public CipherKeyFactory(byte[] key) throws GeneralSecurityException {
        super(key);
    }
}
