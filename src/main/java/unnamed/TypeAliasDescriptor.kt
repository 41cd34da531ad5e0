/*
 * Presents a type alias as a type constructor. Parameters and the classifier come from the alias
 * itself, while supertypes come from the constructor of the type it expands to.
 */
package unnamed

class TypeAliasDescriptor(val typeAlias: TypeAliasBase) : TypeConstructorInfo {
      override fun getParameters(): List<TypeParameter> {
         return typeAlias.getTypeParameters()
      }

      override fun getSupertypes(): Collection<TypeModel> {
         // The alias must be a ConcreteTypeAlias. Any other TypeAliasBase fails the cast with a
         // ClassCastException.
         return (typeAlias as ConcreteTypeAlias).underlyingType.getConstructor().getSupertypes()
      }

      /**
       * Returns true for every alias.
       */
      override fun isInline(): Boolean {
         return true
      }

      override fun getClassDescriptor() : Classifier = typeAlias

      override fun getSource() : ModuleContext = ConstantsHolder.moduleContextOf(typeAlias)

      override fun toString() = "[typealias ${typeAlias.getName().asText()}]"
   }
