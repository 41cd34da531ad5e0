/*
 * Supplies a facebook_ml directory and turns raw text into a fixed-length array of byte values.
 * normalizeText collapses whitespace, and encodeText runs it before encoding the result as UTF-8.
 * Each method first returns null when ErrorReporter.serviceHolder contains this object or its
 * class. Any Throwable is reported to ErrorReporter and becomes a null result.
 */
package unnamed

import android.text.TextUtils
import java.io.File
import java.nio.charset.Charset

object FacebookMlTextHelper {
    @JvmStatic
    fun getModelDir(): File? {
        return if (ErrorReporter.serviceHolder.contains(FacebookMlTextHelper::class.java)) {
            null
        } else {
            try {
                // Returns the directory if it already exists or if mkdirs creates it. If creation
                // fails, the result is null and nothing is reported.
                File(ContextProvider.applicationContext().filesDir, "facebook_ml/").takeIf { it.exists() || it.mkdirs() }
            } catch (e: Throwable) {
                ErrorReporter.report(FacebookMlTextHelper::class.java, e)
                null
            }
        }
    }

    fun normalizeText(s: String): String? {
        if (ErrorReporter.serviceHolder.contains(this)) {
            return null
        } else {
            try {
                val text = s
                var end = s.length - 1
                var start = 0

                // Trims characters up to ' ' from both ends
                var startFound = false
                // Moves start past leading chars at or below ' ', then moves end back over
                // trailing ones. For "  a b\t" this leaves start 2 and end 4. An all-blank string
                // ends with start > end and yields an empty string.
                while (start <= end) {
                    val isBlank: Boolean = if (!startFound) {
                        text[start] <= ' '
                    } else {
                        text[end] <= ' '
                    }

                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true
                        } else {
                            ++start
                        }
                    } else {
                        if (!isBlank) {
                            break
                        }

                        --end
                    }
                }

                // Splits the trimmed text on whitespace runs and rejoins the pieces with single
                // spaces, so "a \t b" becomes "a b".
                return TextUtils.join(
                    " ",
                    (text as CharSequence).subSequence(start, end + 1).toString().split("\\s+".toRegex()).toTypedArray()
                )
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
                return null
            }
        }
    }

    fun encodeText(s: String): IntArray? {
        if (ErrorReporter.serviceHolder.contains(this)) {
            return null
        } else {
            try {
                val IDS_LEN = 128
                val UTF8 = "UTF-8"
                val output = IntArray(IDS_LEN)
                // A null from normalizeText is turned into a NullPointerException, so it is
                // reported and encodeText returns null.
                val str: String = run { normalizeText(s) }
                    ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                val bs = (str as java.lang.String).getBytes(Charset.forName(UTF8))
                var i = 0

                while (i < IDS_LEN) {
                    // Masks each signed byte to 0..255 and zero-fills past the text; bytes beyond
                    // the 128th are dropped. "Hi" gives 72, 105, then 126 zeros.
                    output[i] = if (i < bs.size) bs[i].toInt() and 255 else 0
                    ++i
                }

                return output
            } catch (e: Throwable) {
                ErrorReporter.report(this, e)
                return null
            }
        }
    }
}
