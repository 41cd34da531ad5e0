/*
 * Renders labelled fields as Compose rows: ItemList wraps one ItemCard per field in a
 * StatisticsCard, and each card stacks the field's title above its content and puts an action icon
 * at the right edge. ItemContent picks the content renderer from the FieldParams subtype, and
 * ActionButtons picks share, copy or hint from the subtype and whether a value is present. Nearly
 * every value ends in ValueLabel, which shows a dash for a missing value and cuts text off after
 * two lines.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun InfoRow(field: FieldParams.Badged) {
	Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier) {
		// The icon is drawn only when present; IconImage also adds a 6dp gap before the value.
		field.icon?.let { blurRadius ->
			IconImage(
				icon = blurRadius,
				size = 20.dp
			)
		}
		ValueLabel(value = field.value)
	}
}

/**
 * Renders a card (ItemCard) for field.
 *
 * @param field Field to be rendered.
 */
@Composable
fun ItemCard(field: FieldParams) {
	val context = LocalContext.current
	Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
		Column {
			IdText(field)
			// This is ColumnScope's weight, so the spacer takes a share of any spare vertical
			// space between title and content.
			Spacer(modifier = Modifier.weight(0.1f))
			ItemContent(context, field)
		}
		// Taking all leftover width pushes ActionButtons to the right edge whatever the content
		// length.
		Spacer(modifier = Modifier.weight(1f))
		ActionButtons(field)
	}
}

/**
 * Renders a list of ItemCard.
 *
 * @param items List of fields.
 */
@Composable
fun ItemList(modifier: Modifier, items: List<FieldParams>) {
	StatisticsCard(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
		items.forEach { item ->
			ItemCard(item)
		}
	}
}

/**
 * Renders the content of a field according to its type.
 *
 * @param field Field to be rendered.
 */
@Composable
fun ItemContent(context: Context, field: FieldParams) {
	// Only the else branch reads this, so masking applies just to a Copy field that is none of the
	// four subtypes above; a Copy field with a null value falls to PlainValue and shows a dash.
	val isCopy = field is FieldParams.Copy && field.value != null
	when (field) {
		is FieldParams.Rich -> ClickableRow(context, field)
		is FieldParams.Icon -> BadgeRow(field)
		is FieldParams.Badged -> InfoRow(field)
		is FieldParams.Image -> ImageRow(field)
		else -> {
			if (isCopy) ValueText(field) else PlainValue(field)
		}
	}
}

@Composable
fun ImageRow(field: FieldParams.Image) {
	Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier) {
		// Progress is shown against field.maxProgress, with an 8dp gap before the value text.
		ProgressBar(modifier = Modifier, field.progress, field.maxProgress)
		Spacer(modifier = Modifier.width(8.dp))
		ValueLabel(value = field.value)
	}
}

/**
 * Renders a field value passed through maskCardNumber.
 *
 * @param field Field to be rendered.
 */
@Composable
fun ValueText(field: FieldParams) {
	TextStyleText(
		text = TextFormatter.maskCardNumber(field.value?.compose().orEmpty()),
		color = LocalThemeColors.current.textPrimary,
		style = LocalTypographySet.current.bodyLarge,
	)
}

/**
 * Renders an item title.
 *
 * @param field Field to be rendered.
 */
@Composable
fun IdText(field: FieldParams) {
	TextStyleText(
		text = field.id.getValue(),
		color = LocalThemeColors.current.textSecondary,
		style = LocalTypographySet.current.c12,
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
	)
}

/**
 * Renders an item information about field.
 *
 * @param field Field to be rendered with badge.
 */
@Composable
fun BadgeRow(
	field: FieldParams.Icon,
) {
	Row(modifier = Modifier) {
		field.icon?.let { icon ->
			IconImage(
				icon = icon,
				tint = field.tint.resolve(),
				size = 20.dp
			)
		}
		// The same resolved tint colours both the icon and the text, so they always match.
		ValueLabel(value = field.value, color = field.tint.resolve())
	}
}

@Composable
fun RowScope.IconImage(
	modifier: Modifier = Modifier,
	icon: Int,
	tint: Color = LocalThemeColors.current.textPrimary,
	size: Dp = 24.dp,
) {
	// The size is chained after the caller's modifier, so it is applied after any clip or click
	// handler.
	ResIcon(
		modifier = modifier.size(size),
		icon = icon,
		tint = tint
	)
	// Every icon, including a trailing action icon, is followed by this 6dp gap.
	HorizontalSpacer(6.dp)
}

/**
 * Renders a field value.
 */
@Composable
fun PlainValue(field: FieldParams) {
	ValueLabel(value = field.value)
}

@Composable
fun ValueLabel(
	value: UiText?,
	textDecoration: TextDecoration? = null,
	color: Color = LocalThemeColors.current.textPrimary,
	onClick: (() -> Unit)? = null,
) {
	TextStyleText(
		modifier = onClick?.let { handler ->
			Modifier.clickable(onClick = handler)
		} ?: Modifier,
		text = value?.compose() ?: "-",
		color = color,
		style = LocalTypographySet.current.bodyLarge,
		textDecoration = textDecoration,
		textAlign = TextAlign.Start,
		overflow = TextOverflow.Ellipsis,
		maxLines = 2
	)
}

@Composable
fun RowScope.ActionButtons(field: FieldParams) {
	val context = LocalContext.current
	val hintHandler = LocalHintHandler.current
	// Branches are tested in order and the first match wins, so at most one icon is shown; a field
	// matching none, or whose value is null, gets no button.
	when {
		field is FieldParams.Share && field.value != null -> {
			// The text is composed during composition and captured by the click lambda, so a share
			// sends the value from the most recent recomposition.
			val text = field.value?.compose()
			IconImage(
				modifier = Modifier
					.clip(RoundedCornerShape(8.dp))
					.clickable {
						shareText(context, text)
					},
				icon = R.drawable.ic_share_link
			)
		}
		field is FieldParams.Copy && field.value != null -> {
			IconImage(
				modifier = Modifier.iconClickable(
					onClick = {
						copyFieldValue(context, field)
					}
				),
				icon = R.drawable.ic_copy
			)
		}
		field is FieldParams.Info && field.value != null -> {
			IconImage(
				modifier = Modifier.iconClickable(
					onClick = {
						hintHandler.showHint(field)
					}
				),
				icon = R.drawable.ic_question_circled
			)
		}
	}
}

@Composable
fun ClickableRow(
	context: Context,
	field: FieldParams.Rich,
) {
	// The underline marks the text as tappable; a tap copies the field value instead of showing a
	// separate copy icon.
	ValueLabel(
		value = field.value,
		textDecoration = TextDecoration.Underline,
		onClick = {
			copyFieldValue(context, field)
		}
	)
}
