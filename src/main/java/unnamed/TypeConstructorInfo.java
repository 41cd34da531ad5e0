/*
 * An interface extending TypeConstraint with getters for parameters, supertypes, class descriptor,
 * source and an inline flag.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeConstructorInfo extends TypeConstraint {
	List<r63> getParameters();

	Collection<SimpleTypeRefinement> getSupertypes();

	Classifier getClassDescriptor();

	TypeSource getSource();

	boolean isInline();
}
