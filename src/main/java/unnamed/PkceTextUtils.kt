/*
 * Groups stateless helpers: PKCE verifier validation and SHA-256 challenge computation, a
 * cost-based look-ahead that picks one of six modes for the rest of a character sequence, builders
 * that match a nested type's parameters to its constructor's, small Compose and formatting
 * helpers, and error reporters that always throw. findBreakType drives the character predicates
 * and computeMinimumCost, which fills caller-owned arrays that are cleared before each call.
 * computeCodeChallenge relies on isValidCodeVerifier to reject a verifier before hashing.
 */
package unnamed

import android.graphics.Color
import android.util.Base64
import android.widget.EditText
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil

object PkceTextUtils : ResolutionErrorReporter, FlagReader {
     fun createScope(index: Int, fontFamily: FontFamilyRef = FontFamilyRef.Default): ScopeSpec {
        return ScopeSpec(index, fontFamily, 0, KeyedItems(), 0)
    }

     @Composable
    fun lazyListScrollEffect(state: LazyListState, enabled: Boolean) {
        // Keying remember on both values rebuilds the effect block when enabled or the list state
        // changes, and the launched effect restarts under the same keys.
        val effect = remember(enabled, state) { ScrollEffectBlock(enabled, state, 3, 0, null) }
        ComposeRememberUtils.launchedEffect(state, enabled, effect)
    }

     /**
      * Splits a constructor's flat parameter list across a nested type and its outer types, each
      * Frame taking its own slice and linking to the outer type's frame. With parameters [A, B,
      * C], an inner type with one parameter takes [A] at offset 0; its non-inner outer with two
      * parameters then has end 3 and takes [B, C].
      */
     fun buildNestedTypeChain(typeConstructor: TypeWithArguments, type: NestedType?, offset: Int): Frame? {
        val missingOuter: NestedType? = null
        // Null and error types end the chain, so an inner type whose outer is not a NestedType
        // gets a null outer frame.
        if (type == null || ErrorTypes.isErrorType(type)) return null
        val end: Int = type.parameters.size + offset
        // A non-inner type is the last link and takes all remaining parameters; when end differs
        // from the constructor's count it is reported, yet the frame is still built.
        if (!type.isInner) {
            if (end != typeConstructor.parameters.size) {
                ClassIdResolver.reportArityMismatch(type)
            }
            return Frame(type, typeConstructor.parameters.subList(offset, typeConstructor.parameters.size), null)
        }
        val arguments = typeConstructor.parameters.subList(offset, end)
        val outer = type.outer
        return Frame(type, arguments, buildNestedTypeChain(typeConstructor, if (outer is NestedType) outer else missingOuter, end))
    }

     /**
      * Returns the declared parameters followed, for inner types or types whose outer is a
      * CallableNode, by captured wrappers of parameters from enclosing parents and from the first
      * enclosing ClassDescriptorNode's type constructor.
      */
     fun collectAllParameters(type: NestedType): List<*> {
        val declared = type.parameters
        if (!type.isInner && type.outer !is CallableNode) return declared

        val holderValue = ConstantsHolder.initValue
        val parentFunction = ParentFunction.INSTANCE
        // Walks the chain that ParentFunction generates from type, dropping the type itself, keeps
        // the prefix ParentTakeCondition accepts, filters it and flattens each parent's parameters
        // into one list.
        val parents = SequenceOps.drop(SequenceFactory.generate(parentFunction, type), 1)
        val takeCondition = ParentTakeCondition.INSTANCE
        val filtered = SequenceOps.filter(PrefixWhileSequence(parents, takeCondition), ParentFilterCondition.INSTANCE)
        val mapper = ParentParametersMapper.INSTANCE
        val fromParents = SequenceOps.toList(FlatMappingSequence(filtered, mapper, IteratorFunction.INSTANCE))

        var classNode: ClassDescriptorNode? = null
        for (parent in SequenceOps.drop(SequenceFactory.generate(parentFunction, type), 1)) {
            if (parent is ClassDescriptorNode) {
                classNode = parent
                break
            }
        }
        val constructor = classNode?.typeConstructor()
        val resolved = constructor?.parameters ?: emptyList()

        if (fromParents.isEmpty() && resolved.isEmpty()) return type.parameters

        val combined = ListConcat.plus(fromParents, resolved)
        val captured: ArrayList<Any?> = ArrayList(CollectionSizes.sizeOrDefault(combined, 10))

        // Each wrapper receives this type and the declared count; the result lists declared
        // parameters first, captured ones after.
        for (parameter in combined) {
            val size = declared.size
            captured.add(CapturedTypeParameter(parameter as TypeParameter, type, size))
        }

        return ListConcat.plus(declared, captured)
    }

     fun isEqual(first: Int, second: Int): Boolean {
        return first == second
    }

     /**
      * Rounds each of six costs up into ceilings, returns the smallest ceiling and counts each
      * index reaching it. For costs [0.5, 1.2, 1.2, 3.0, 2.0, 1.0] the ceilings are [1, 2, 2, 3,
      * 2, 1], the result is 1, and counts[0] and counts[5] become 1; a strictly lower ceiling
      * clears earlier marks first.
      */
     fun computeMinimumCost(costs: FloatArray, ceilings: IntArray, counts: ByteArray): Int {
        var min = Int.MAX_VALUE
        for (i in 0 until 6) {
            val cost = ceil(costs[i]).toInt()
            ceilings[i] = cost
            if (min > cost) {
                Arrays.fill(counts, 0.toByte())
                min = cost
            }
            if (min == cost) {
                counts[i]++
            }
        }
        return min
    }

     /**
      * PLAIN returns the verifier unchanged; otherwise its bytes in codeVerifierCharset are hashed
      * with SHA-256 and the digest is Base64-encoded.
      */
     fun computeCodeChallenge(verifier: String, method: CodeChallengeMethod): String {
        if (!isValidCodeVerifier(verifier)) throw PkceException("Invalid Code Verifier.")
        if (method == CodeChallengeMethod.PLAIN) return verifier
        return try {
            val bytes = verifier.toByteArray(CharsetConstants.codeVerifierCharset)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(bytes, 0, bytes.size)
            Base64.encodeToString(digest.digest(), 11)
        } catch (e: Exception) {
            // Charset, digest or encoding failures are rethrown inside PkceException, the same
            // type the validity check throws.
            throw PkceException(e)
        }
    }

     /**
      * Pads the code to four hex digits: code 0xE9 gives e9, shown as 0x00e9. A Char code never
      * needs more than four digits, so the substring bound stays valid.
      */
     fun throwIllegalCharacter(c: Char) {
        val hex = Integer.toHexString(c.code)
        val padded = "0000".substring(0, 4 - hex.length) + hex
        throw IllegalArgumentException("Illegal character: $c (0x$padded)")
    }

    fun throwInvalidApplier(): Nothing {
        throw IllegalStateException("Invalid applier")
    }

     fun isDigit(c: Char): Boolean = c in '0'..'9'

     fun hasInputType(text: EditText): Boolean = text.inputType != 0

     fun isExtendedLatin(c: Char): Boolean = c in '\u0080'..'\u00ff'

     fun isSpaceDigitOrUpper(c: Char): Boolean =
        c == ' ' || c in '0'..'9' || c in 'A'..'Z'

     fun isBasicPrintable(c: Char): Boolean = c in ' '..'^'

     fun isSpaceDigitOrLower(c: Char): Boolean =
        c == ' ' || c in '0'..'9' || c in 'a'..'z'

     fun isBreakOrUpperAlnum(c: Char): Boolean =
        c == '\r' || c == '*' || c == '>' || c == ' ' || c in '0'..'9' || c in 'A'..'Z'

     /**
      * A verifier must be 43 to 128 characters of letters, digits, '-', '.', '_' or '~'; null,
      * empty or out-of-range input fails before the pattern runs.
      */
     fun isValidCodeVerifier(verifier: String?): Boolean {
        if (verifier.isNullOrEmpty()) return false
        if (verifier.length < 43 || verifier.length > 128) return false
        val pattern = Pattern.compile("^[-._~A-Za-z0-9]+$")
        return pattern.matcher(verifier).matches()
    }

    // Accumulates a cost per mode over the characters from [start] on and returns the index of the cheapest mode.
     fun findBreakType(sequence: CharSequence, start: Int, previous: Int): Int {
        // Past the end no look-ahead runs and the previous mode is kept; otherwise result starts
        // at 1, which remains whenever no rule below picks another mode.
        var result: Int
        if (start < sequence.length) {
            result = 1
            val costs: FloatArray
            // From mode 0 each other mode carries a switch cost of 1 (1.25 for mode 5); from
            // another mode, staying is free, returning to 0 costs 1 and the rest 2 (2.25 for mode
            // 5).
            if (previous == 0) {
                costs = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
            } else {
                costs = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
                costs[previous] = 0.0f
            }
            val counts = ByteArray(6)
            val ceilings = IntArray(6)
            var consumed = 0

            loop@ while (true) {
                val position = start + consumed
                // At the end of input, mode 0 wins any tie for the minimum ceiling; a unique
                // minimum picks its mode, checked as 5, 4, 2, 3; other ties keep 1.
                if (position == sequence.length) {
                    Arrays.fill(counts, 0.toByte())
                    Arrays.fill(ceilings, 0)
                    val minCost = computeMinimumCost(costs, ceilings, counts)
                    var sum = 0
                    for (k in 0 until 6) sum += counts[k]
                    if (ceilings[0] == minCost) {
                        result = 0
                        break@loop
                    }
                    if (sum == 1) {
                        if (counts[5] > 0) {
                            result = 5
                            break@loop
                        }
                        if (counts[4] > 0) {
                            result = 4
                            break@loop
                        }
                        if (counts[2] > 0) {
                            result = 2
                            break@loop
                        }
                        if (counts[3] > 0) {
                            result = 3
                        }
                    }
                    break@loop
                }

                val c = sequence[position]
                consumed++

                if (isDigit(c)) {
                    // Digits cost half a unit, so two share one unit; any other character rounds
                    // the running cost up and adds 1, or 2 for extended Latin. From 0, a digit
                    // gives 0.5, then a letter rounds to 1 and adds 1 for 2.
                    costs[0] += 0.5f
                } else if (isExtendedLatin(c)) {
                    costs[0] = ceil(costs[0]) + 2.0f
                } else {
                    costs[0] = ceil(costs[0]) + 1.0f
                }
                // Modes 1 to 3 charge two-thirds of a unit for characters in their own set, more
                // for others, and most for extended Latin; mode 5 charges one unit per character.
                if (isSpaceDigitOrUpper(c)) {
                    costs[1] += 0.6666667f
                } else if (isExtendedLatin(c)) {
                    costs[1] += 2.6666667f
                } else {
                    costs[1] += 1.3333334f
                }
                if (isSpaceDigitOrLower(c)) {
                    costs[2] += 0.6666667f
                } else if (isExtendedLatin(c)) {
                    costs[2] += 2.6666667f
                } else {
                    costs[2] += 1.3333334f
                }
                if (isBreakOrUpperAlnum(c)) {
                    costs[3] += 0.6666667f
                } else if (isExtendedLatin(c)) {
                    costs[3] += 4.3333335f
                } else {
                    costs[3] += 3.3333333f
                }
                if (isBasicPrintable(c)) {
                    costs[4] += 0.75f
                } else if (isExtendedLatin(c)) {
                    costs[4] += 4.25f
                } else {
                    costs[4] += 3.25f
                }
                costs[5] += 1.0f

                if (consumed >= 4) {
                    Arrays.fill(counts, 0.toByte())
                    Arrays.fill(ceilings, 0)
                    computeMinimumCost(costs, ceilings, counts)

                    // Once four characters are read, mode 0 only has to be strictly cheapest;
                    // modes 4, 2 and 3 must beat every other mode by more than one unit, and mode
                    // 5 wins below mode 0 or by more than one under modes 1 to 4. For "1234" after
                    // mode 0 the ceilings are [2, 4, 4, 4, 4, 6], so 0 is returned.
                    if (ceilings[0] < minOf(minOf(ceilings[5], minOf(ceilings[1], minOf(ceilings[2], ceilings[3]))), ceilings[4])) {
                        result = 0
                        break@loop
                    }
                    if (ceilings[5] < ceilings[0] ||
                        ceilings[5] + 1 < minOf(ceilings[1], minOf(ceilings[2], minOf(ceilings[3], ceilings[4])))
                    ) {
                        result = 5
                        break@loop
                    }
                    if (ceilings[4] + 1 < minOf(minOf(ceilings[5], minOf(ceilings[1], minOf(ceilings[2], ceilings[3]))), ceilings[0])) {
                        result = 4
                        break@loop
                    }
                    if (ceilings[2] + 1 < minOf(minOf(ceilings[5], minOf(ceilings[1], minOf(ceilings[4], ceilings[3]))), ceilings[0])) {
                        result = 2
                        break@loop
                    }
                    if (ceilings[3] + 1 < minOf(minOf(ceilings[5], minOf(ceilings[1], minOf(ceilings[4], ceilings[2]))), ceilings[0])) {
                        result = 3
                        break@loop
                    }
                    // Mode 1 must beat modes 0, 2, 4 and 5 by more than one; it wins outright if
                    // also cheaper than mode 3, a tie with mode 3 is settled by the characters
                    // ahead, and if mode 3 is cheaper the loop reads on.
                    if (ceilings[1] + 1 < minOf(ceilings[0], minOf(ceilings[5], minOf(ceilings[4], ceilings[2])))) {
                        if (ceilings[1] < ceilings[3]) {
                            break@loop
                        }
                        if (ceilings[1] == ceilings[3]) {
                            // Looks ahead for a terminator before deciding between the two tied modes.
                            var next = start + consumed + 1
                            // Scans while characters stay in mode 3's set: a carriage return, '*'
                            // or '>' picks mode 3; any other character or the end keeps 1.
                            while (next < sequence.length) {
                                val nextChar = sequence[next]
                                if (nextChar == '\r' || nextChar == '*' || nextChar == '>') {
                                    result = 3
                                    break@loop
                                }
                                if (!isBreakOrUpperAlnum(nextChar)) {
                                    break
                                }
                                next++
                            }
                            break@loop
                        }
                    }
                }
            }
        } else {
            result = previous
        }

        // Staying in mode 3 or 4 holds only if the next three or four characters all belong to
        // that mode's set, otherwise 0 is returned; near the end only the remaining characters are
        // checked.
        if (previous == 3 && result == 3) {
            val ub = minOf(start + 3, sequence.length)
            for (i in start until ub) if (!isBreakOrUpperAlnum(sequence[i])) return 0
        } else if (previous == 4 && result == 4) {
            val ub = minOf(start + 4, sequence.length)
            for (i in start until ub) if (!isBasicPrintable(sequence[i])) return 0
        }

        return result
    }

     fun namedValue(value: Any?, name: String) = Pair2(name, value)

     fun createWithOptionalFlags(
        usage: UsageKind,
        primaryFlag: Boolean = false,
        secondaryFlag: Boolean = false,
        visited: VisitedNode? = null
    ): TypeUsageAttributes {
        // A visited node becomes a one-element set, otherwise null; the flags reach the
        // constructor as secondaryFlag, then primaryFlag.
        val visitedSet = if (visited != null) Collections.singleton(visited) else null
        return TypeUsageAttributes(usage, secondaryFlag, primaryFlag, visitedSet, 34)
    }

     /**
      * Any value other than 1, 2 or 3, such as 0, yields Invalid.
      */
     fun overflowName(value: Int): String {
        return when {
            isEqual(value, 1) -> "Clip"
            isEqual(value, 2) -> "Ellipsis"
            isEqual(value, 3) -> "Visible"
            else -> "Invalid"
        }
    }

     /**
      * Skips entries whose percent or color is null and keeps input order for the rest.
      */
     fun toColoredItems(currency: String, entries: List<ColoredEntry>): ArrayList<ColoredItem> {
        val items = ArrayList<ColoredItem>()
        entries.forEach { entry ->
            val percent = entry.percent
            val colorHex = entry.colorHex
            // Color.parseColor throws IllegalArgumentException for an unknown color string, so one
            // malformed entry aborts the whole list.
            val color = colorHex?.let {
                val colorValue = ColorConversions.fromArgb(Color.parseColor(it))
                Color2(colorValue)
            }
            val item = if (percent != null && color != null) {
                // The lowercased kind name gets its first letter titlecased in the default locale:
                // CARD_PAYMENT becomes Card_payment.
                var label = entry.kind.name.lowercase()
                if (label.isNotEmpty()) {
                    val first = label.get(0)
                    label = StringBuilder().run {
                        append(if (first.isLowerCase()) CharCase.titlecase(first, Locale.getDefault()) else first.toString())
                        append(label.substring(1))
                        toString()
                    }
                }
                val title = UiText.Str(label)
                val amountText = StringUtils.formatPrice(currency, entry.amount)
                // The shown percent is the normalized decimal text plus a percent sign, while the
                // item stores percent divided by 100.
                val percentText = StringUtils.normalizeDecimal(entry.percent.toString()).plus("%")
                ColoredItem(title, entry.kind, amountText, percentText, percent / 100, color.value)
            } else null

            if (item != null) items.add(item)
        }
        return items
    }

    override fun reportCannotInferVisibility(target: VisibilityOwner) {
        throw IllegalStateException("Cannot infer visibility for $target")
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptorNode, unresolved: ArrayList<Any?>) {
        throw IllegalStateException("Incomplete hierarchy for class ${descriptor.getName()}, unresolved classes $unresolved")
    }

    override fun readFlag(): Any {
        FlagRegistry.flags
        return FlagSource.supplier.get().currentValue()
    }
}
