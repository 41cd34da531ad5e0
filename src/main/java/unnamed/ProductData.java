/*
 * Value object around a nullable Integer product id, comparable with any AbstractProductData
 * through getProductId.
 */
package unnamed;

public final class ProductData extends AbstractProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override // unnamed.AbstractProductData
    public final Integer getProductId() {
        return this.productId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractProductData) {
            Integer num = this.productId;
            Integer productId2 = ((AbstractProductData) obj).getProductId();
            return num == null ? productId2 == null : num.equals(productId2);
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ProductData{productId=" + String.valueOf(this.productId) + "}";
    }
}
