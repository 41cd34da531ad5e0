/*
 * Serializable wrapper around one object; its equality, hash and text all derive from that object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable {
    
    public final Object instance;

    public InstanceSupplier(Object instance) {
        super();
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object other) {
    	
    	// Equal only when the other object is also an InstanceSupplier and EqualityUtils.equal
    	// holds for the two wrapped objects.
    	if((other instanceof InstanceSupplier)) {
    		return EqualityUtils.equal(instance, ((InstanceSupplier) other).instance);
    	}
    	return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null instance hashes to 31.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        // A null instance is shown as "null".
        return HashCombiner2.concat("Suppliers.ofInstance(", String.valueOf(this.instance), ")");
    }
}
