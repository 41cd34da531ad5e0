/*
 * Computes lazily requested values, chosen by `kind`, from one stored `source`. Kind 0 wraps a
 * container's contents. Kind 1 works out how an inline or value class is represented from its
 * class metadata. Kind 2 gives a reflected class's short name. Any other kind resolves the type of
 * a Java annotation. Like the other invokers, `source` must match the type the chosen kind
 * expects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyProvider implements ResultSupplier {
    public final int kind;
    public final Object source;

    public LazyProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new Container.Wrapper(((Container) this.source).contents());
            case 1:
                // underlying representation of an inline or value class
                DeserializedClass descriptor = (DeserializedClass) this.source;
                ValueClassRepresentation representation = null;
                // Classes that are neither inline nor value classes return null without reading
                // any metadata.
                if (descriptor.isInline() || descriptor.isValueClass()) {
                    ClassContext context = descriptor.context;
                    NameTable nameTable = context.nameTable;
                    SimpleTypeReference simpleType = new SimpleTypeReference(1, context.typeReader, TypeReader.class, "simpleType", "simpleType(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Type;Z)Lorg/jetbrains/kotlin/types/SimpleType;", 0);
                    PropertyTypeReference propertyType = new PropertyTypeReference(1, descriptor, DeserializedClass.class, "getValueClassPropertyType", "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;", 0);
                    ClassMessage proto = descriptor.classProto;
                    TypeIndex typeIndex = context.typeIndex;
                    ValueClassRepresentation found;
                    // Listed underlying names mean a multi-field representation, which takes
                    // priority over the single-property flags checked below.
                    if (proto.underlyingNameIds.size() > 0) {
                        Iterable<Integer> list = proto.underlyingNameIds;
                        List arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                        for (Integer num : list) {
                            arrayList.add(NameLookup.getName(nameTable, num.intValue()));
                        }
                        Pair2 sizes = new Pair2(Integer.valueOf(proto.underlyingTypeIds.size()), Integer.valueOf(proto.underlyingTypes.size()));
                        List types;
                        // The types must be given all by id or all inline, one per name. For
                        // example, 2 names with 2 type ids and 0 inline types gives (2, 0) and
                        // matches this branch; 1 id and 1 inline type gives (1, 1), matches
                        // neither, and throws.
                        if (sizes.equals(new Pair2(Integer.valueOf(arrayList.size()), 0))) {
                            Iterable<Integer> typeIds = proto.underlyingTypeIds;
                            types = new ArrayList(CollectionUtils.sizeOrDefault(typeIds, 10));
                            for (Integer typeId : typeIds) {
                                types.add(typeIndex.get(typeId.intValue()));
                            }
                        } else if (sizes.equals(new Pair2(0, Integer.valueOf(arrayList.size())))) {
                            types = proto.underlyingTypes;
                        } else {
                            throw new IllegalStateException(("class " + NameLookup.getName(nameTable, proto.nameId) + " has illegal multi-field value class representation").toString());
                        }
                        List resolvedTypes = new ArrayList(CollectionUtils.sizeOrDefault(types, 10));
                        Iterator it = types.iterator();
                        while (it.hasNext()) {
                            resolvedTypes.add(simpleType.invoke(it.next()));
                        }
                        // Names and resolved types are zipped by position, so the i-th name gets
                        // the i-th type.
                        found = new MultiFieldRepresentation(CollectionUtils2.zip(arrayList, resolvedTypes));
                    } else if ((proto.flags & 8) == 8) {
                        ClassIdName propertyName = NameLookup.getName(nameTable, proto.underlyingPropertyNameId);
                        int flags = proto.flags;
                        TypeMessage typeProto = (flags & 16) == 16 ? proto.underlyingType : (flags & 32) == 32 ? typeIndex.get(proto.underlyingTypeId) : null;
                        TypeHandle underlying;
                        // A type that cannot be read or resolved falls through to the
                        // property-type lookup, and only when that also fails does the call throw.
                        if (typeProto == null || (underlying = (TypeHandle) simpleType.invoke(typeProto)) == null) {
                            underlying = (TypeHandle) propertyType.invoke(propertyName);
                            if (underlying == null) {
                                throw new IllegalStateException(("cannot determine underlying type for value class " + ClassIdName.asString(nameTable.classId(proto.nameId)) + " with property " + propertyName).toString());
                            }
                        }
                        found = new InlineRepresentation(propertyName, underlying);
                    } else {
                        found = null;
                    }
                    // When the metadata describes no representation, metadata at version 1.5.1 or
                    // newer leaves the result null. Older metadata derives it from the primary
                    // constructor.
                    if (found != null) {
                        representation = found;
                    } else if (!descriptor.metadataVersion.isAtLeast(1, 5, 1)) {
                        PrimaryConstructor constructor = descriptor.primaryConstructor();
                        if (constructor == null) {
                            throw new IllegalStateException(("Inline class has no primary constructor: " + descriptor).toString());
                        }
                        // The representation uses the name of the primary constructor's sole value
                        // parameter, as returned by `CollectionUtils2.single`.
                        ClassIdName name = CollectionUtils2.single(constructor.valueParameters()).getName();
                        SimpleTypeValue underlyingProperty = descriptor.underlyingPropertyType(name);
                        if (underlyingProperty == null) {
                            throw new IllegalStateException(("Value class has no underlying property: " + descriptor).toString());
                        }
                        representation = new InlineRepresentation(name, underlyingProperty);
                    }
                }
                return representation;
            case 2:
                ReflectedClass reflectedClass = (ReflectedClass) this.source;
                ClassKey classKey;
                // Anonymous classes and local classes give null; otherwise the result is the last
                // segment of the class's fully qualified name.
                return reflectedClass.jClass.isAnonymousClass() ? null : (classKey = reflectedClass.classId()).isLocal ? null : classKey.fqName().name.value;
            default:
                LazyAnnotation annotation = (LazyAnnotation) this.source;
                ClassIdKey fqName = annotation.fqName();
                JavaAnnotationSource javaAnnotation = annotation.javaAnnotation;
                SimpleTypeValue type;
                // An annotation without a resolvable qualified name still gets a type, an error
                // type carrying the annotation's text, so callers never receive null here.
                if (fqName == null) {
                    type = ErrorTypes.create(ErrorKind.NOT_FOUND_FQNAME_FOR_JAVA_ANNOTATION, javaAnnotation.toString());
                } else {
                    ResolverContext resolverContext = annotation.context;
                    // Resolution tries three sources in order, each only if the previous returned
                    // null: the built-in Kotlin mapping, then the class cache by the annotation's
                    // class id, then the class finder using the parent name and short name.
                    ResolvedClass resolved = TextEscaper.mapToKotlin(fqName, resolverContext.components.kotlinClassFinder.builtIns);
                    if (resolved == null) {
                        JavaClassId classId = javaAnnotation.classId();
                        ResolverComponents components = resolverContext.components;
                        resolved = components.cache.lookup(classId);
                        if (resolved == null) {
                            ClassKey parentKey = new ClassKey(fqName.parent(), fqName.path.shortName());
                            DeserializationSettings settings = components.deserialization.settings;
                            LookupRecorder lookupRecorder = settings.lookupRecorder;
                            resolved = ClassResolution.findClass(components.kotlinClassFinder, parentKey, lookupRecorder);
                        }
                    }
                    type = resolved.defaultType();
                }
                return type;
        }
    }
}
