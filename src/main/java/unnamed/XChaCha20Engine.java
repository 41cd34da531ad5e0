/*
 * ChaCha20 variant with 192-bit nonces. initState first derives an eight-word subkey from the key
 * and four nonce words. It then builds the sixteen-word state from the constants, that subkey, the
 * counter, a zero word and the last two nonce words.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20Engine extends ChaCha20Base {
    @Override
    public final int[] initState(int initialCounter, int[] nonce) {
        // The nonce arrives as 32-bit words, so it must have 6, matching the 24 bytes of
        // getNonceSize. A 3-word nonce is reported as 96-bit.
        if (nonce.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonce.length * 32)));
        }
        int[] initialState = new int[16];
        int[] subKeyInput = new int[16];
        int[] key = (int[]) this.key;
        int[] sigma = ChaChaConstants.SIGMA;
        // Derive the subkey from the key and the first four nonce words.
        System.arraycopy(sigma, 0, subKeyInput, 0, sigma.length);
        System.arraycopy(key, 0, subKeyInput, sigma.length, 8);
        subKeyInput[12] = nonce[0];
        subKeyInput[13] = nonce[1];
        subKeyInput[14] = nonce[2];
        subKeyInput[15] = nonce[3];
        ChaChaConstants.shuffleState(subKeyInput);
        // After shuffleState, words 0-3 and 12-15 form the subkey. Moving 12-15 into slots 4-7
        // lets copyOf take the first eight.
        subKeyInput[4] = subKeyInput[12];
        subKeyInput[5] = subKeyInput[13];
        subKeyInput[6] = subKeyInput[14];
        subKeyInput[7] = subKeyInput[15];
        int[] subKey = Arrays.copyOf(subKeyInput, 8);
        System.arraycopy(sigma, 0, initialState, 0, sigma.length);
        System.arraycopy(subKey, 0, initialState, sigma.length, 8);
        initialState[12] = initialCounter;
        initialState[13] = 0;
        initialState[14] = nonce[4];
        initialState[15] = nonce[5];
        return initialState;
    }

    @Override
    public final int getNonceSize() {
        return 24;
    }

    public XChaCha20Engine(int initialCounter, byte[] key) throws InvalidKeyException {
        super(initialCounter, key);
    }
}
