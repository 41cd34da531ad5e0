/*
 * Value object pairing a privacy context with a product-id origin and exposing them through the
 * AbstractComplianceData getters. Equality, hashing and the text form all depend only on those two
 * fields, and each field may be null.
 */
package unnamed;

public final class ComplianceData extends AbstractComplianceData {
    public final PrivacyContextImpl privacyContext;
    public final AbstractComplianceData.ProductIdOrigin productIdOrigin;

    public ComplianceData(PrivacyContextImpl context, AbstractComplianceData.ProductIdOrigin origin) {
        this.privacyContext = context;
        this.productIdOrigin = origin;
    }

    @Override // unnamed.AbstractComplianceData
    public final PrivacyContext getPrivacyContext() {
        return this.privacyContext;
    }

    @Override // unnamed.AbstractComplianceData
    public final AbstractComplianceData.ProductIdOrigin getProductIdOrigin() {
        return this.productIdOrigin;
    }

    /**
     * Any AbstractComplianceData implementation can compare equal, because the other side is read
     * through its getters rather than its fields; each field comparison treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractComplianceData)) {
            return false;
        }
        AbstractComplianceData other = (AbstractComplianceData) obj;
        PrivacyContextImpl context = this.privacyContext;
        if (context == null) {
            if (other.getPrivacyContext() != null) {
                return false;
            }
        } else if (!context.equals(other.getPrivacyContext())) {
            return false;
        }
        AbstractComplianceData.ProductIdOrigin origin = this.productIdOrigin;
        return origin == null ? other.getProductIdOrigin() == null : origin.equals(other.getProductIdOrigin());
    }

    public final int hashCode() {
        PrivacyContextImpl context = this.privacyContext;
        int i = 0;
        // The first field is mixed with 1000003 and multiplied, then the second is XORed in, with
        // null counting as 0; for example, two null fields give 1000003 * 1000003, wrapped by int
        // overflow.
        int hashCode = (1000003 ^ (context == null ? 0 : context.hashCode())) * 1000003;
        AbstractComplianceData.ProductIdOrigin origin = this.productIdOrigin;
        if (origin != null) {
            i = origin.hashCode();
        }
        return hashCode ^ i;
    }

    public final String toString() {
        // String.valueOf prints a null field as the text null instead of throwing.
        return "ComplianceData{privacyContext=" + String.valueOf(this.privacyContext) + ", productIdOrigin=" + String.valueOf(this.productIdOrigin) + "}";
    }
}
