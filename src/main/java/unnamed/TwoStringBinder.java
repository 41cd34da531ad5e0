/*
 * Declares one function in the signature scope: a parameter of parameterType tagged SECONDARY and
 * a return of returnType tagged PRIMARY then SECONDARY.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TwoStringBinder implements Function1 {
   public final String parameterType;
   public final String returnType;

   public TwoStringBinder(String parameterType, String returnType) {
      this.parameterType = parameterType;
      this.returnType = returnType;
   }

   @Override
   public final Object invoke(Object o) {
      SignatureBuilder.ClassScope.FunctionScope scope = (SignatureBuilder.ClassScope.FunctionScope)o;
      Tag[] returnTags = new Tag[2];
      Tag[] parameterTags = new Tag[1];
      // The chained assignment fills the parameter tag and keeps the same value for the return's
      // second tag.
      Tag secondary = parameterTags[0] = TagConstants.SECONDARY;
      scope.parameter(this.parameterType, parameterTags);
      returnTags[0] = TagConstants.PRIMARY;
      returnTags[1] = secondary;
      scope.returns(this.returnType, returnTags);
      return UnitResult.INSTANCE;
   }
}
