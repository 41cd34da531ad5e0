/*
 * Value key built from a pair, compared and hashed by its source id and version.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey2 {
    public final SourceId sourceId;
    public final Integer version;

    /**
     * info.first must be a SourceId and info.second an Integer, or the casts throw
     * ClassCastException; null components are kept as null.
     */
    public CacheKey2(PairValue info) {
        this.sourceId = (SourceId) info.first;
        this.version = (Integer) info.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 other = (CacheKey2) obj;
        SourceId otherSource = other.sourceId;
        if (!ObjectsUtil.equal(this.sourceId, otherSource)) {
            return false;
        }
        Integer otherVersion = other.version;
        if (!ObjectsUtil.equal(this.version, otherVersion)) {
            return false;
        }
        // Both trailing parts are null, so these checks always pass and equality rests on sourceId
        // and version alone.
        Object part3 = null;
        Object part4 = null;
        if (!ObjectsUtil.equal(part3, part4)) {
            return false;
        }
        else {
            return ObjectsUtil.equal(part4, null);
        }
    }

    @Override
    public int hashCode() {
        // The two null slots are constant, so the hash varies only with sourceId and version, in
        // line with equals.
        return Arrays.hashCode(new Object[]{ this.sourceId, this.version, null, null });
    }
}
