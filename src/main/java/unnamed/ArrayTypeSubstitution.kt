/*
 * Substitutes a type argument for a type parameter by position: a type whose classifier is a type
 * parameter maps to the argument stored at that parameter's index.
 */
package unnamed

class ArrayTypeSubstitution(val parameters: Array<TypeParameter>, val arguments: Array<TypeArgument>, val approximate: Boolean) : TypeSubstitution() {
   override fun isEmpty2(): Boolean {
      return this.arguments.isEmpty()
   }

   override fun getProjection(type: TypeModel): TypeArgument? {
      return (type.getConstructor().getClassDescriptor() as? TypeParameter)?.let {
         // A match needs the index to lie inside parameters and the parameter stored there to
         // share its type constructor. Otherwise the result is null and the type is left as it is.
         if(it.getIndex() < this.parameters.size && (this.parameters[it.getIndex()].getTypeConstructor() == it.getTypeConstructor())) {
            this.arguments[it.getIndex()]
         } else {
            null
         }
      }
   }

   override fun isRecursive(): Boolean {
      return approximate
   }
}
