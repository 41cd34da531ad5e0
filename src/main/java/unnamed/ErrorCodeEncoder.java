/*
 * ValueEncoder singleton that writes the errorCode of an ErrorCodeHolder to the encoder context as
 * field 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements ValueEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    /**
     * Descriptor named errorCode with tag 1 and default integer encoding, built once at class load
     * from an unmodifiable copy of the tag map.
     */
    public static final FieldSpec ERROR_CODE_DESCRIPTOR;

    static {
        Class<ProtoTag> tagClass = ProtoTag.class;
        IntEncodingMode encoding = IntEncodingMode.DEFAULT;
        HashMap hashMap = ColorFormatter.mapOf(tagClass, new ProtoTagImpl(1, encoding));
        ERROR_CODE_DESCRIPTOR = new FieldSpec("errorCode", DefaultForegroundCompleter.unmodifiableCopy(hashMap));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ErrorCodeHolder holder = (ErrorCodeHolder) obj;
        EncoderContext context = (EncoderContext) obj2;
        ErrorCode errorCode = holder.errorCode;
        context.add(ERROR_CODE_DESCRIPTOR, errorCode);
    }
}
