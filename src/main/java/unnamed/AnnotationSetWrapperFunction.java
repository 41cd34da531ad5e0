/*
 * A stateless singleton function that wraps its argument in a new IterableAdapter; the argument
 * must be an AnnotationSet or the cast fails.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnnotationSetWrapperFunction implements Function1 {
	public static final AnnotationSetWrapperFunction INSTANCE = new AnnotationSetWrapperFunction();

	@Override
	public final Object invoke(Object obj) {
		return new IterableAdapter((AnnotationSet) obj);
	}
}
