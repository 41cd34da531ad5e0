/*
 * Builds type models from a constructor, its arguments, attributes and nullability. simpleTypeOf
 * returns the class descriptor's own type in the plain case. Otherwise it chooses a member scope
 * by classifier kind and passes it, with a RefinedTypeProvider, to simpleTypeWithLazyScope.
 * simpleTypeWithScope does the same over a given scope using a ScopedTypeProvider. Both builders
 * wrap the SimpleTypeNode in AttributedType only when attributes are non-empty.
 */
package unnamed

object TypeFactory {

    fun createFlexibleType(first: FunctionType, second: FunctionType): TypeModel {
        // Equal bounds collapse to that single type instead of a FlexibleTypePair.
        return if (first == second) first else FlexibleTypePair(first, second)
    }

    fun simpleTypeOf(
        attributes: KeyIndexedMap,
        typeConstructor: TypeConstructorInfo,
        arguments: List<RuleValue>,
        nullable: Boolean,
        refiner: SelectableItemsSource?,
    ): FunctionType {
        // With no attributes, no arguments, non-null and a known class descriptor, the
        // descriptor's own type is returned and no scope is computed.
        if (attributes.isEmpty() && arguments.isEmpty() && !nullable && typeConstructor.classDescriptor != null) {
            return typeConstructor.classDescriptor!!.asType()
        }
        val classifier = typeConstructor.classDescriptor
        val memberScope: ClassDescriptor2 = when (classifier) {
            is ParameterClassifier -> classifier.asType().scope()
            is ScopedClassifier -> {
                var scopeRefiner = refiner
                if (scopeRefiner == null) {
                    // The module's refiner is looked up, but the default one is used.
                    RefinementSettings.level
                    ModuleLookup.moduleOf(classifier).capability(CapabilityKeys.REFINER) as RefinerHolder?
                    scopeRefiner = SelectableItemsSource.DefaultItemsSource
                }

                // Without arguments the unsubstituted default scope is used; an
                // AbstractStyleProvider may supply a refined scope first, with a fallback when it
                // returns null.
                if (arguments.isEmpty()) {
                    if (classifier is AbstractStyleProvider) {
                        classifier.resolveDefaultStyle(scopeRefiner) ?: classifier.defaultScope()
                    } else {
                        classifier.defaultScope()
                    }
                } else {
                    // With arguments, a substitution built from the constructor and its arguments
                    // selects the scope instead.
                    val substitution = SubstitutionFactory.create(typeConstructor, arguments)
                    if (classifier is AbstractStyleProvider) {
                        classifier.resolveStyle(substitution, scopeRefiner) ?: classifier.scopeFor(substitution)
                    } else {
                        classifier.scopeFor(substitution)
                    }
                }
            }

            is AliasClassifier -> {
                // Alias classifiers get an error scope tagged with the alias name instead of a
                // member scope.
                ErrorTypes.createErrorType(
                    ErrorScopeReason.SCOPE_FOR_ABBREVIATION_TYPE,
                    true,
                    classifier.getName().identifier
                )
            }

            else -> {
                // A null or other classifier is accepted only for intersection constructors, whose
                // scope combines their member types; anything else throws IllegalStateException.
                if (typeConstructor !is IntersectionConstructor) {
                    throw IllegalStateException("Unsupported classifier: $classifier for constructor: $typeConstructor")
                }
                IntersectionScopes.create("member scope for intersection type", typeConstructor.types)
            }
        }
        return simpleTypeWithLazyScope(
            attributes,
            typeConstructor,
            arguments,
            nullable,
            memberScope,
            RefinedTypeProvider(typeConstructor, arguments, attributes, nullable)
        )
    }

    fun simpleTypeWithScope(memberScope: ClassDescriptor2, attributes: KeyIndexedMap, typeConstructor: TypeConstructorInfo, arguments: List<RuleValue>, nullable: Boolean): FunctionType {
        val type: FunctionType = SimpleTypeNode(
            typeConstructor,
            arguments,
            nullable,
            memberScope,
            ScopedTypeProvider(memberScope, attributes, typeConstructor, arguments, nullable)
        )
        return if (attributes.isEmpty()) type else AttributedType(type, attributes)
    }

    fun simpleTypeWithLazyScope(attributes: KeyIndexedMap, typeConstructor: TypeConstructorInfo, arguments: List<RuleValue>, nullable: Boolean, memberScope: ClassDescriptor2, function: (SelectableItemsSource) -> FunctionType): FunctionType {
        val type: FunctionType = SimpleTypeNode(typeConstructor, arguments, nullable, memberScope, function)
        return if (attributes.isEmpty()) type else AttributedType(type, attributes)
    }
}
