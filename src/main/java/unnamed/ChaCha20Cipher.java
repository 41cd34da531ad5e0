/*
 * Builds the 16-word ChaCha20 block state for 96-bit nonces: the constants first, then the key
 * words from initState, then the block counter, then the three nonce words.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends ChaCha20Base {
    public ChaCha20Cipher(int i, byte[] bArr) throws InvalidKeyException {
        super(i, bArr);
    }

    @Override // unnamed.ChaCha20Base
    public final int[] createState(int i, int[] iArr) {
        // The nonce arrives as 32-bit words, so a 12-byte nonce is exactly three; for example, two
        // words fail with a "64-bit nonce" message.
        if (iArr.length != 3) {
            throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(iArr.length * 32)));
        }
        int[] iArr2 = new int[16];
        int[] key = (int[]) this.initState;
        int[] sigma = ChaCha20Constants.SIGMA;
        System.arraycopy(sigma, 0, iArr2, 0, sigma.length);
        // The eight key words sit right after the constants; word 12 then takes the counter i and
        // words 13 to 15 the nonce.
        System.arraycopy(key, 0, iArr2, sigma.length, 8);
        iArr2[12] = i;
        System.arraycopy(iArr, 0, iArr2, 13, iArr.length);
        return iArr2;
    }

    @Override // unnamed.ChaCha20Base
    public final int getNonceLength() {
        return 12;
    }
}
