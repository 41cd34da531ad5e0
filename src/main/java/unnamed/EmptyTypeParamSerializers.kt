/*
 * An ApiHolder whose get returns a flag-derived value chosen by kind, plus unrelated static
 * helpers: argument-error messages, classifier lookup, list wrappers, layout and audio arithmetic,
 * UTF-8 scanning, bitmap painters, enum descriptors and search in hash-sorted arrays. The helpers
 * keep no state of their own.
 */
package unnamed

import android.graphics.Bitmap
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.concurrent.TimeUnit

@ApiMarker
open class EmptyTypeParamSerializers(@JvmField val kind: Int) : ApiHolder {
    /**
     * Kinds 14, 15 and 16 pick the reader, enabled and fallback values. Any other kind, such as
     * the 11 that BaseHandlerStack uses for its lock, returns the limit as an Int.
     */
    override fun get(): Any {
        when (kind) {
            14 -> {
                val registered: List<*> = FlagLists.entries
                return (FlagSource.instance.holder.reader as FlagReader).read()
            }

            15 -> {
                val registered: List<*> = FlagLists.entries
                return FlagProvider.supplier.get().enabled()
            }

            16 -> {
                val registered: List<*> = FlagLists.entries
                return FlagProvider.supplier.get().fallback()
            }

            else -> {
                val registered: List<*> = FlagLists.entries
                return FlagProvider.supplier.get().limit().toInt()
            }
        }
    }
    companion object {
        @JvmField
        val EMPTY_ARRAY: Array<TypeSerializer<*>> = arrayOf()

        @JvmStatic
        fun throwNotNullArgument(i: Int) {
            val parts = arrayOfNulls<Any>(3)
            when (i) {
                1, 4 -> parts[0] = "b"
                2, 7 -> parts[0] = "typeCheckingProcedure"
                5, 10 -> parts[0] = "subtype"
                6, 11 -> parts[0] = "supertype"
                8 -> parts[0] = "type"
                9 -> parts[0] = "typeProjection"
                else -> parts[0] = "a"
            }
            parts[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            when (i) {
                3, 4 -> parts[2] = "assertEqualTypeConstructors"
                5, 6, 7 -> parts[2] = "assertSubtype"
                8, 9 -> parts[2] = "capture"
                10, 11 -> parts[2] = "noCorrespondingSupertype"
                else -> parts[2] = "assertEqualTypes"
            }
            throw IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *parts))
        }

        @JvmStatic
        fun findCorrespondingSupertype(c: ModuleNode, m: QualifiedName, i: LookupPoint): ClassNode? {
            val typeConstructor: UnsafeQualifiedName = m.unsafe
            if (typeConstructor.isRoot()) {
                return null
            }
            val gt: MemberScopeNode = c.packageAt(m.parent()).memberScope()
            val f: SimpleName = typeConstructor.shortName()
            val f2: ClassifierElement? = (gt as ScopeBase).findClassifier(f, i)
            val ts: ClassNode?
            if (f2 is ClassNode) {
                ts = f2
            } else {
                ts = null
            }
            if (ts != null) {
                return ts
            }
            val t: ClassNode? = findCorrespondingSupertype(c, m.parent(), i)
            var t1: ClassifierElement? = null
            val ri: ClassifierScope? = t?.innerClassesScope()
            if (ri != null) {
                t1 = ri.findClassifier(typeConstructor.shortName(), i)
            }
            if (t1 is ClassNode) {
                return t1
            }
            return null
        }



        @JvmStatic
        fun findContainingClass(declaration: DeclarationElement): ClassifierElement? {
            val e: DeclarationElement? = declaration.container()
            var t: ClassifierElement? = null
            if (e != null && declaration !is PackageElement) {
                val parent: DeclarationElement? = e.container()
                t = if (parent !is PackageElement) {
                    findContainingClass(e)
                } else if (e is ClassifierElement) {
                    e
                } else {
                    null
                }
            }
            return t
        }


        @JvmStatic
        fun emptyList(): BuildableList<*> {
            return BuildableList<Any?>(null)
        }
        @JvmStatic
        fun singleton(t: Any?): MutableList<Any?> {
            val singletonList: MutableList<Any?> = Collections.singletonList(t)
            return singletonList
        }

        @JvmStatic
        fun asImmutableList(list: List<*>): BuildableList<*> {
            val builder: BuildableList<*> = list as BuildableList<*>
            builder.checkIsMutable()
            builder.isReadOnly = true
            if (builder.length <= 0) {
                return BuildableList.EMPTY
            }
            return builder
        }
        @JvmStatic
        fun needsPatch(ue: TreeNode): Boolean {
            if (ue.owner == null) {
                return false
            }
            val ue2 = ue.parentNode()
            if (ue2?.owner == null || ue.layoutState.isPlaced) {
                return true
            }
            return false
        }
        @JvmStatic
        fun bytesToFrames(i: Int, j: Long): Long {
            val divisor = i.toLong()
            Checks.checkArgument("bytesPerFrame must be greater than 0.", divisor > 0)
            return j / divisor
        }
        @JvmStatic
        fun samplesToNanos(i: Int, j: Long): Long {
            val divisor = i.toLong()
            Checks.checkArgument("sampleRate must be greater than 0.", divisor > 0)
            return (j * TimeUnit.SECONDS.toNanos(1) / divisor)
        }
        @JvmStatic
        fun decodeUtf8Partial(i: Int, limit: Int, bytes: ByteArray): Int {
            val b = bytes[i - 1]
            return when (limit - i) {
                0 -> if (b > -12) -1 else b.toInt()
                1 -> utf8TwoBytes(b.toInt(), bytes[i].toInt())
                2 -> {
                    val b2 = bytes[i]
                    val b3 = bytes[i + 1]
                    if (b > -12 || b2 > -65 || b3 > -65) {
                        -1
                    } else b.toInt() xor (b2.toInt() shl 8) xor (b3.toInt() shl 16)
                }
                else -> throw AssertionError()
            }
        }
        @JvmStatic
        fun utf8TwoBytes(first: Int, second: Int): Int {
            if (first > -12 || second > -65) {
                return -1
            }
            return first xor (second shl 8)
        }
        @JvmStatic
        fun findMalformedUtf8(start: Int, limit: Int, bytes: ByteArray): Int {
            var i = start
            while (i < limit && bytes[i] >= 0) {
                i++
            }
            if (i >= limit) {
                return 0
            }
            while (i < limit) {
                val i3 = i + 1
                val b = bytes[i]
                if (b >= 0) {
                    i = i3
                } else if (b < -32) {
                    if (i3 >= limit) {
                        return b.toInt()
                    }
                    if (b < -62 || bytes[i3] > -65) {
                        return -1
                    }
                    i += 2
                } else if (b < -16) {
                    if (i3 >= limit - 1) {
                        return decodeUtf8Partial(i3, limit, bytes)
                    }
                    val i4 = i + 2
                    val b2 = bytes[i3]
                    // The scan moves on three bytes only if the second byte passes these checks
                    // and the third is at or below -65; every other case falls through to -1.
                    if (b2 <= -65 && (b.toInt() != -32 || b2 >= -96) && (b.toInt() != -19 || b2 < -96)) {
                        i += 3
                        if (bytes[i4] <= -65) {
                            continue
                        }
                    }
                    return -1
                } else {
                    if (i3 >= limit - 2) {
                        return decodeUtf8Partial(i3, limit, bytes)
                    }
                    val i4 = i + 2
                    val b3 = bytes[i3]
                    // The lead and the second byte are checked together by one shifted sum that
                    // must be 0. The third and fourth bytes must then each be at or below -65
                    // before the scan moves on four bytes.
                    if (b3 <= -65 && (b3 + 112) + (b.toInt() shl 28) shr 30 == 0) {
                        val i6 = i + 3
                        if (bytes[i4] <= -65) {
                            i += 4
                            if (bytes[i6] <= -65) {
                                continue
                            }
                        }
                    }
                    return -1
                }
            }
            return 0
        }


        @JvmStatic
        fun createRenderFrame(ef: BitmapImage, i: Int): BitmapImagePainter {
            val bitmap: Bitmap = ef.bitmap
            val e: Long = SizePacker.pack(bitmap.width, bitmap.height)
            val painter = BitmapImagePainter(ef, 0L, e)
            painter.filterQuality = i
            return painter
        }

        @JvmStatic
        fun intsEqual(i: Int, i2: Int): Boolean {
            return i == i2
        }

        @JvmStatic
        fun createEnumDescriptor(s: String, ts: Array<out Enum<*>>, ss: Array<out String?>, array: Array<Array<Annotation>?>): EnumTypeSerializer<*> {
            val oz = GeneratedDescriptor(s, ts.size)
            var i = 0
            for (entry in ts) {
                val i2 = i + 1
                var s2 = ArrayHelpers.getOrNull(i, ss) as String?
                if (s2 == null) {
                    s2 = entry.name
                }
                oz.addElement(s2, false)
                val entryAnnotations = ArrayHelpers.getOrNull(i, array) as Array<Annotation>?
                if (entryAnnotations != null) {
                    for (annotation in entryAnnotations) {
                        oz.pushAnnotation(annotation)
                    }
                }
                i = i2
            }
            val wz = EnumTypeSerializer(s, ts)
            wz.overriddenDescriptor = oz
            return wz
        }

        @JvmStatic
        fun findIndexInHash(qo: HashIndexedArray, obj: Any?, i: Int): Int {
            val i2: Int = qo.size
            if (i2 == 0) {
                return -1
            }
            // A failing search means the array was changed while being read.
            val e: Int = try {
                IntArraySearch.binarySearch(i2, i, qo.hashes)
            } catch (e2: IndexOutOfBoundsException) {
                throw ConcurrentModificationException()
            }
            if (e < 0) {
                return e
            }
            if (obj == qo.values[e]) {
                return e
            }
            var i3: Int = e + 1
            while (i3 < i2 && qo.hashes[i3] == i) {
                if (obj == qo.values[i3]) {
                    return i3
                }
                i3++
            }
            var i4: Int = e - 1
            while (i4 >= 0 && qo.hashes[i4] == i) {
                if (obj == qo.values[i4]) {
                    return i4
                }
                i4--
            }
            return i3.inv()
        }

    }

}
