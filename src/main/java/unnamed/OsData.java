/*
 * Immutable operating-system record made of a release string, a code name and a rooted flag. The
 * constructor rejects null strings, so equals, hashCode and toString use them without null checks.
 */
package unnamed;

public final class OsData extends SessionData.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    /**
     * Each null check runs before its field is set, so a null osRelease fails with "Null
     * osRelease" before osCodeName is checked at all.
     */
    public OsData(String str, String str2, boolean z) {
        if (str == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = str;
        if (str2 == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = str2;
        this.isRooted = z;
    }

    @Override
    public final boolean isRooted() {
        return this.isRooted;
    }

    @Override
    public final String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public final String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SessionData.OsInfo with equal values, read through its getters, not only
        // another OsData.
        if (o instanceof SessionData.OsInfo) {
            SessionData.OsInfo other = (SessionData.OsInfo) o;
            if (this.osRelease.equals(other.getOsRelease()) && (this.osCodeName.equals(other.getOsCodeName()) && this.isRooted == other.isRooted())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with osRelease's hash XOR 1000003 and multiplies by 1000003 before each next
        // field. The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode
        // returns.
        return ((((this.osRelease.hashCode() ^ 1000003) * 1000003)
                ^ this.osCodeName.hashCode()) * 1000003)
                ^ (this.isRooted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return BoolAppender.appendAndClose(new StringBuilder("OsData{osRelease=").append(this.osRelease)
                .append(", osCodeName=").append(this.osCodeName)
                .append(", isRooted="), this.isRooted, "}");
    }
}
