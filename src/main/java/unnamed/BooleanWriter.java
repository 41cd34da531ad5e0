/*
 * Encodes a value by casting the first argument to Boolean and adding it to the second argument,
 * cast to ValueEncoderContext.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

public final class BooleanWriter implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueEncoderContext) obj2).add((Boolean) obj);
    }
}
