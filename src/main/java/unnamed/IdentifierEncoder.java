/*
 * Writes a session identity's identifier under the field key "identifier"; the static block
 * creates the shared INSTANCE and the key once.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements ValueEncoder {

    public static final IdentifierEncoder INSTANCE;

    public static final FieldKey IDENTIFIER;

    static {
        INSTANCE = new IdentifierEncoder();
        IDENTIFIER = FieldKey.of("identifier");
    }

    @Override
    public final void encode(final Object object, final Object obj) throws IOException {
        Report.Session.Identity identity = (Report.Session.Identity) object;
        ((EncoderContext) obj).add(IDENTIFIER, identity.getIdentifier());
    }
}
