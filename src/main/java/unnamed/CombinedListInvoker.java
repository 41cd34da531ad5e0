/*
 * Lazily joins two item lists. invoke evaluates the data's leading and trailing item suppliers at
 * call time and returns a collection with the leading items followed by the trailing ones.
 */
package unnamed;

import java.util.Collection;

public final class CombinedListInvoker implements ResultSupplier {
    public final ReflectedClass.Data data;

    public CombinedListInvoker(ReflectedClass.Data data) {
        this.data = data;
    }

    @Override
    public final Object invoke() {
        ReflectedClass.Data data = this.data;
        // getClass throws NullPointerException early if the captured data is null.
        data.getClass();

        PropertyRef<Object>[] properties = ReflectedClass.Data.properties;
        PropertyRef<Object> leadingProperty = properties[9];
        Collection collection = (Collection) data.leadingItems.invoke();
        PropertyRef<Object> trailingProperty = properties[11];
        return CollectionUtils2.plus(collection, (Iterable) ((Collection) data.trailingItems.invoke()));
    }
}
