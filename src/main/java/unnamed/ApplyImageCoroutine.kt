/*
 * Loads an SVG from imageUri, checks it, and stores it as one of the icons in the view model's
 * form. The file is read on the IO dispatcher. It is then rejected with an error message if it is
 * over 30 KB, or if its first svg element lacks a width and a height that parse and are equal. On
 * success the uri and text go into darkIcon, lightIcon or defaultIcon of formState, chosen by
 * theme, and updateValidity runs after that write.
 */
package unnamed

import android.net.Uri
import com.belvirel.bundle.R
import java.io.StringReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class ApplyImageCoroutine(
	val viewModel: BrandChangingViewModel,
	val imageUri: Uri,
	val theme: ImageTypeTheme,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		val uri = imageUri
		val viewModelRef = viewModel

		val svg: String = withContext(Dispatchers.IO) { readSvg(this, uri, viewModelRef.navigator) }

		// Counts UTF-8 bytes, not characters. 30720 is 30 × 1024, matching the "30 KB" in the
		// message. An oversized file shows the error and leaves formState untouched.
		val sizeStatus: ValidationStatus =
			if (svg.toByteArray(Charsets.UTF_8).size > 30720) ValidationStatus.NotValid else ValidationStatus.Success
		if (sizeStatus !is ValidationStatus.Success) {
			viewModelRef.showMessage(UiText.resource(R.string.the_file_size, "30 KB"), AlertVariant.ERROR)
			return
		}

		// The SVG is accepted only when its width and height are equal.
		val validation: ValidationStatus =
			try {
				val xml = XmlPullParserFactory.newInstance().newPullParser()
				xml.setInput(StringReader(svg))
				var event = xml.eventType
				var w: Float? = null
				var h: Float? = null

				// The loop stops at the first svg start tag; if the document has none, w and h
				// stay null and the check fails.
				while (event != XmlPullParser.END_DOCUMENT) {
					val isSvg: Boolean = event == XmlPullParser.START_TAG && xml.name.equals("svg", ignoreCase = true)

					if (isSvg) {
						w = parseDimension(xml.getAttributeValue(null, "width"))
						h = parseDimension(xml.getAttributeValue(null, "height"))
						break
					} else {
						event = xml.next()
					}
				}

				// Example: width "64px" and height "64" both become 64 and pass; "64" against "32"
				// fails, and so does a missing height.
				if (w != null && h != null && w == h) ValidationStatus.Success else ValidationStatus.NotValid
			} catch (_: Throwable) {
				ValidationStatus.NotValid
			}

		// The try expression yields only Success or NotValid, so this condition holds on every
		// path.
		if (validation != ValidationStatus.Processing) {
			if (validation is ValidationStatus.NotValid) {
				viewModelRef.showMessage(UiText.resource(R.string.the_ratio_should_be, "1:1"), AlertVariant.ERROR)
			} else {
				if (validation != ValidationStatus.Success) {
					throw NoWhenBranchMatchedException()
				}
				// BOTH writes only the default icon slot, not the two themed slots.
				when (theme) {
					ImageTypeTheme.DARK -> {
						viewModelRef.formState.update {
							it.copy(darkIcon = it.darkIcon.copy(uri = uri.toString(), content = svg))
						}
					}

					ImageTypeTheme.LIGHT -> {
						viewModelRef.formState.update {
							it.copy(lightIcon = it.lightIcon.copy(uri = uri.toString(), content = svg))
						}
					}

					ImageTypeTheme.BOTH -> {
						viewModelRef.formState.update {
							it.copy(defaultIcon = it.defaultIcon.copy(uri = uri.toString(), content = svg))
						}
					}
				}
				viewModelRef.updateValidity()
			}
		}
	}

	// Keeps the leading digits of a dimension attribute, e.g. "100px" -> 100.
	private fun parseDimension(value: String?): Float? {
		if (value == null) return null
		var str: String = value
		for (i in str.indices) {
			val c = str[i]
			// The value is cut at the first non-digit, so "px" or a leading letter leaves an empty
			// string, which parses to null.
			if (!c.isDigit()) {
				str = value.substring(0, i)
				break
			}
		}
		return str.toFloatOrNull()
	}
}
