/*
 * Three shared function singletons, one per kind. Kind 0 ignores its argument and returns a loaded
 * result holding the single cyclic-supertypes error. Kind 1 returns a member's return type. Any
 * other kind tests a member for a match.
 */
package unnamed;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class ReflectionFunction1 implements Function1 {
	public static final ReflectionFunction1 singletonListFactory = new ReflectionFunction1(0);
	public static final ReflectionFunction1 returnTypeGetter = new ReflectionFunction1(1);
	public static final ReflectionFunction1 suspendChecker = new ReflectionFunction1(2);
	public final int kind;

	public ReflectionFunction1(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (kind) {
			case 0: {
				Boolean boolean_ = (Boolean)arg;
				// Each call creates a new Loaded result around a one-element list.
				return new SupertypeLoader.Loaded(Collections.singletonList(ErrorTypes.CYCLIC_SUPERTYPES_ERROR));
			}
			case 1: {
				CallableMember callableMember = (CallableMember)arg;
				return callableMember.getReturnType();
			}
			default: {
				boolean res = false;
				CallableMember param = (CallableMember)arg;
				int defaultIndex = DefaultValues.DEFAULT_INDEX;
				MemberDescriptor descriptor = (MemberDescriptor) param;
				// The result is true only when the descriptor is eligible and a matching constant
				// is found; everything else gives false.
				if (ModuleContext.isEligible(descriptor)) {
					Object found = ConstantsHolder.findMatching(descriptor, new MemberMatcher(descriptor, 0));
					if (found != null) res = true;
				}
				return res;
			}
		}
	}
}
