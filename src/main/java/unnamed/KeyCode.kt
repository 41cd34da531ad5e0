/*
 * Wraps a Long key code and gives named constants such as Back, the Dpad keys, Tab, Enter, Escape,
 * PageUp, PageDown and NumpadEnter, built with keyCodeOf among many keyCodeOf and keyCodesOf calls
 * whose results are not kept. The companion runs its init blocks and property initializers top to
 * bottom in one pass, so each of these calls happens once, when the companion is first used.
 */
package unnamed

/**
 * As an inline value class, a KeyCode is usually held as its raw Long at runtime and is boxed only
 * when used as a nullable or generic type; equality compares code.
 */
@JvmInline
value class KeyCode(val code: Long) {
    /**
     * Enter, for example, prints as "Key code: 66".
     */
    override fun toString(): String {
        return "Key code: $code"
    }

    /**
     * Moving a named val past an init block changes only when its keyCodeOf call runs compared
     * with the others, not the value it holds.
     */
    companion object {
        // The calls in the init blocks create key codes that have no named constant here.
        init {
            keyCodeOf(0)
            keyCodeOf(1)
            keyCodeOf(2)
            keyCodeOf(3)
        }

        val Back = keyCodeOf(4)

        init {
            // Each keyCodesOf call takes five codes, and the codes are not in ascending order: 259
            // to 263 and 280 to 283 come before 5.
            keyCodesOf(259, 260, 261, 262, 263)
            keyCodesOf(280, 281, 282, 283, 5)
            keyCodeOf(6)
        }

        /**
         * The five directional pad constants use the consecutive codes 19 through 23.
         */
        val DpadUp = keyCodeOf(19)
        val DpadDown = keyCodeOf(20)
        val DpadLeft = keyCodeOf(21)
        val DpadRight = keyCodeOf(22)
        val DpadCenter = keyCodeOf(23)

        init {
            keyCodesOf(268, 269, 270, 271, 24)
            keyCodesOf(25, 26, 27, 28, 7)
            keyCodesOf(8, 9, 10, 11, 12)
            keyCodesOf(13, 14, 15, 16, 81)
            keyCodesOf(69, 17, 70, 18, 29)
            keyCodesOf(30, 31, 32, 33, 34)
            keyCodesOf(35, 36, 37, 38, 39)
            keyCodesOf(40, 41, 42, 43, 44)
            keyCodesOf(45, 46, 47, 48, 49)
            keyCodesOf(50, 51, 52, 53, 54)
            keyCodesOf(55, 56, 57, 58, 59)
            keyCodeOf(60)
        }

        val Tab = keyCodeOf(61)

        init {
            keyCodeOf(62)
            keyCodeOf(63)
            keyCodeOf(64)
            keyCodeOf(65)
        }

        val Enter = keyCodeOf(66)

        init {
            keyCodeOf(67)
            keyCodeOf(112)
        }

        val Escape = keyCodeOf(111)

        init {
            keyCodesOf(113, 114, 115, 116, 117)
            keyCodesOf(118, 119, 120, 121, 122)
            keyCodesOf(123, 124, 277, 278, 279)
            keyCodesOf(68, 71, 72, 76, 73)
            keyCodesOf(74, 75, 77, 78, 79)
            keyCodeOf(80)
            keyCodeOf(82)
            keyCodeOf(83)
            keyCodeOf(84)
        }

        val PageUp = keyCodeOf(92)
        val PageDown = keyCodeOf(93)

        init {
            keyCodesOf(94, 95, 96, 97, 98)
            keyCodesOf(99, 100, 101, 102, 103)
            keyCodesOf(104, 105, 106, 107, 108)
            keyCodesOf(109, 110, 188, 189, 190)
            keyCodesOf(191, 192, 193, 194, 195)
            keyCodesOf(196, 197, 198, 199, 200)
            keyCodesOf(201, 202, 203, 125, 131)
            keyCodesOf(132, 133, 134, 135, 136)
            keyCodesOf(137, 138, 139, 140, 141)
            keyCodesOf(142, 143, 144, 145, 146)
            keyCodesOf(147, 148, 149, 150, 151)
            keyCodesOf(152, 153, 154, 155, 156)
            keyCodeOf(157)
            keyCodeOf(158)
            keyCodeOf(159)
        }

        /**
         * NumpadEnter is 160, a different code from Enter at 66, so a check against one does not
         * match the other.
         */
        val NumpadEnter = keyCodeOf(160)

        init {
            keyCodesOf(161, 162, 163, 126, 127)
            keyCodesOf(85, 86, 130, 87, 88)
            keyCodesOf(89, 90, 128, 222, 129)
            keyCodesOf(226, 272, 273, 274, 275)
            keyCodesOf(91, 164, 165, 166, 167)
            keyCodesOf(168, 169, 170, 171, 172)
            keyCodesOf(173, 174, 175, 176, 177)
            keyCodesOf(178, 179, 180, 181, 182)
            keyCodesOf(183, 184, 185, 186, 187)
            keyCodesOf(204, 205, 206, 207, 208)
            keyCodesOf(209, 210, 211, 212, 213)
            keyCodesOf(214, 215, 216, 217, 218)
            keyCodesOf(219, 220, 221, 223, 224)
            keyCodesOf(276, 225, 229, 230, 231)
            keyCodesOf(232, 233, 234, 235, 236)
            keyCodesOf(237, 238, 239, 240, 241)
            keyCodesOf(242, 243, 244, 245, 246)
            keyCodesOf(247, 248, 249, 250, 251)
            keyCodesOf(252, 253, 254, 255, 256)
            keyCodesOf(257, 258, 264, 265, 266)
            keyCodesOf(267, 284, 285, 286, 287)
            keyCodeOf(288)
        }
    }
}
