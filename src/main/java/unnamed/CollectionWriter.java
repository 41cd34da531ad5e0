/*
 * Writes a collection parameter by passing each element, in iteration order, to the wrapped
 * element writer.
 */
package unnamed;

import java.io.IOException;

public final class CollectionWriter extends ParameterWriter {
    public final ParameterWriter delegate;

    public CollectionWriter(ParameterWriter delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.ParameterWriter
    public final void writeItems(RequestAssembler builder, Object obj) throws IOException {
        Iterable iterable = (Iterable) obj;
        // A null collection writes nothing instead of failing; null elements are still passed on
        // to the delegate.
        if (iterable != null) {
            for (Object item : iterable) {
                this.delegate.writeItems(builder, item);
            }
        }
    }
}
