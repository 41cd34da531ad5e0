/*
 * Immutable token value with its creation and expiration timestamps, exposed through
 * InstallationTokenBase getters. Equality and hashing use all three values, so any
 * InstallationTokenBase with the same token and timestamps compares equal.
 */
package unnamed;

public final class InstallationTokenResult extends InstallationTokenBase {
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;
    public final String token;

    /**
     * Parameters come in the order expiration, creation, token, which differs from the field
     * order, so callers must not swap the two longs.
     */
    public InstallationTokenResult(long tokenExpirationTimestamp, long tokenCreationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override // unnamed.InstallationTokenBase
    public String getToken() {
        return this.token;
    }

    @Override // unnamed.InstallationTokenBase
    public long getTokenCreationTimestamp() {
        return this.tokenCreationTimestamp;
    }

    @Override // unnamed.InstallationTokenBase
    public long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    public String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", tokenCreationTimestamp=" + this.tokenCreationTimestamp + "}";
    }

    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof InstallationTokenBase) {
                InstallationTokenBase installationTokenBase = (InstallationTokenBase) obj;
                // token is dereferenced directly, so it must be non-null.
                return this.token.equals(installationTokenBase.getToken()) && this.tokenExpirationTimestamp == installationTokenBase.getTokenExpirationTimestamp() && this.tokenCreationTimestamp == installationTokenBase.getTokenCreationTimestamp();
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.token.hashCode();
        long j = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each long is folded to an int by XORing its upper and lower 32 bits; for example,
        // 4294967301 (2^32 + 5) folds to 1 ^ 5 = 4.
        return ((((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (creation ^ (creation >>> 32)));
    }
}
