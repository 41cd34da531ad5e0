/*
 * Fallback ValueEncoder that rejects every value with an EncodingException naming the value's
 * canonical class name.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;

public final class ThrowingEncoder implements ValueEncoder {

    @Override
    public final void encode(Object obj, Object obj2) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
