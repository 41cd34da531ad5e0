/*
 * Both equals and hashCode throw NullPointerException, so instances can never be compared or
 * hashed.
 */
package unnamed;

public final class ThrowingValue {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
