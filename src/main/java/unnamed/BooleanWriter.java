package unnamed;

import java.io.IOException;

/**
 * Adds the first argument as a Boolean to the WriterContext passed second. A non-Boolean value
 * fails the cast.
 */
public final class BooleanWriter implements ValueWriter {
    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        ((WriterContext) obj2).add((Boolean) obj);
    }
}
