/*
 * Builds a Compose screen for picking one date or a date range. It shows a top bar with close and
 * reset actions, a weekday header, an optional year header that swaps the calendar for a year
 * grid, and an apply button. The selection is kept in local state. The parent sees it only through
 * onRangeChange when apply is pressed. The year label and the calendar stay in step both ways: a
 * chosen year scrolls the calendar, and a new first visible month updates the year.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import unnamed.ThemeHost.LocalTypography
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSelectionComponent(
    selectingRange: Boolean,
    startDate: LocalDate?,
    endDate: LocalDate?,
    initialDate: LocalDate? = null,
    showYearPicker: Boolean = false,
    onRangeChange: (LocalDate?, LocalDate?) -> Unit,
    onApply: () -> Unit
) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    var isYearPickerVisible by remember { mutableStateOf(false) }

    // With no initialDate the first year is 2022, and it is capped at the current year. For
    // example, an initialDate several years ahead still starts the calendar in the current year.
    val startYear = (initialDate?.year ?: 2022).coerceAtMost(currentYear())
    // With no initialDate the first month takes month value 9; this only sets where the calendar
    // begins.
    val startMonthValue = initialDate?.monthValue ?: 9
    // remember keeps the range from the first composition, so a later change of initialDate does
    // not widen or narrow it.
    val yearRange = remember { startYear..currentYear() }
    // Newest year first, so the grid lists a range a..b as b, b-1, down to a.
    val years = yearRange.toList().reversed()
    // This is also the target month when the first year is picked in the year grid.
    val startMonth = remember { YearMonth.of(startYear, startMonthValue) }
    val currentMonth = remember { YearMonth.now() }
    val today = remember { LocalDate.now() }
    val daysOfWeek = remember {
        // Rotate the week so that it starts with the locale's first day
        val pivot = 7 - WeekFields.of(Locale.getDefault()).firstDayOfWeek.ordinal
        val days = DayOfWeek.values()
        // DayOfWeek ordinals run from Monday as 0 to Sunday as 6. For a Sunday-first locale, pivot
        // is 7-6=1, giving Sunday followed by Monday through Saturday. For a Monday-first locale,
        // pivot is 7: takeLast(7) is the whole week and dropLast(7) is empty, so the order stays
        // Monday to Sunday.
        days.takeLast(pivot) + days.dropLast(pivot)
    }
    // The calendar opens on the month of the existing start date, or on the current month if none
    // is set.
    val yearMonth = startDate?.let { YearMonth.of(it.year, it.monthValue) } ?: currentMonth
    // The months run from startMonth to the current month, so the calendar never scrolls into
    // future months. Using daysOfWeek.first() lines the grid up with the header row.
    val calendarState = rememberCalendarState(
        startMonth = startMonth,
        endMonth = currentMonth,
        firstVisibleMonth = yearMonth,
        firstDayOfWeek = daysOfWeek.first()
    )
    // This is the year shown in the year header and highlighted in the year grid.
    var selectedYear by remember { mutableIntStateOf(startDate?.year ?: currentYear()) }
    // This is a local working copy of the selection. Because it is remembered, later changes to
    // startDate or endDate from the caller do not replace it.
    var dateRange by remember { mutableStateOf(DateRange(startDate, endDate)) }

    // Keep the selected year in sync with the month shown by the calendar
    LaunchedEffect(calendarState) {
        // reduce takes the first emission as the starting value without calling the lambda, so the
        // initial month does not overwrite selectedYear. The flow never completes, so this runs
        // for as long as the effect stays active.
        snapshotFlow { calendarState.firstVisibleMonth }.reduce { previous, current ->
            if (previous != current) {
                // This fires for swipes and for scrollToMonth alike, so a swipe into another year
                // changes the year label.
                selectedYear = current.yearMonth.year
            }
            // Returning the new month makes it the value compared against the next emission.
            current
        }
    }
    // scrollToMonth suspends, so the year grid's click handler needs a scope bound to this
    // composition to call it.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title text depends on selectingRange: one string for a range and another for a
        // single date.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(
                        if (selectingRange) R.string.ui_selectors_custom_period else R.string.ui_selectors_date
                    ),
                    color = LocalColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.title
                )
            },
            navigationIcon = {
                IconButton(onClick = onApply) {
                    // Closing calls onApply without onRangeChange, so a selection made on this
                    // screen is not reported.
                    TintedIcon(icon = R.drawable.ic_close, tint = LocalColors.current.textPrimary)
                }
            },
            actions = {
                if (dateRange.from != null) {
                    // The reset button appears only once a start date exists. It clears both ends
                    // and sets the year label to the current year.
                    TextButton(
                        modifier = Modifier.padding(end = 8.dp),
                        onClick = {
                            selectedYear = currentYear()
                            dateRange = DateRange(null, null)
                        }
                    ) {
                        Text(text = stringResource(R.string.reset))
                    }
                }
            },
            expandedHeight = defaultSmallSpacing.current.height,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent,
                scrolledContainerColor = Color.Transparent
            ),
            scrollBehavior = scrollBehavior
        )
        // This header uses the same rotated week as the calendar's firstDayOfWeek, so the columns
        // match.
        DaysOfWeekTitle(null, daysOfWeek)

        // When showYearPicker is false, nothing can toggle isYearPickerVisible, so the year grid
        // never appears.
        if (showYearPicker) {
            Box(modifier = Modifier.fillMaxWidth().align(Alignment.Start)) {
                YearHeader(
                    hasYearPicker = isYearPickerVisible,
                    year = selectedYear,
                    onYearMonthWithIconOnClick = {
                        isYearPickerVisible = !isYearPickerVisible
                    }
                )
            }
        }

        // While the grid is open it takes the calendar's place and fills the space between the top
        // bar and the divider.
        if (isYearPickerVisible) {
            YearPicker(
                modifier = Modifier
                    .padding(vertical = DefaultPadding)
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .weight(1f),
                years = years,
                selectedYear = selectedYear,
                onYearSelected = { year ->
                    selectedYear = year
                    isYearPickerVisible = false
                    val targetMonth = when (year) {
                        // The branches are checked in order, so when startYear equals the current
                        // year the first branch wins. Picking the first year goes to its start
                        // month, not January, because January may lie before the calendar's first
                        // month. Picking the current year goes to the current month, and any other
                        // year goes to January.
                        startYear -> YearMonth.of(startYear, startMonthValue)
                        currentMonth.year -> currentMonth
                        else -> YearMonth.of(year, 1)
                    }
                    coroutineScope.launch {
                        // Once the scroll lands, the snapshotFlow effect sees the new first
                        // visible month and sets selectedYear to the same year again.
                        calendarState.scrollToMonth(targetMonth)
                    }
                }
            )
        } else {
            // Each cell receives today as minDate, initialDate as maxDate, and the current range.
            DateSelectionContent(
                modifier = Modifier
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .weight(1f)
                    .padding(top = DefaultPadding),
                calendarState = calendarState,
                minDate = today,
                maxDate = initialDate,
                dateRange = dateRange,
                onDateClick = { day ->
                    val date = day.date
                    if (!date.isAfter(today)) {
                        // Days after today are ignored by the check above, so clicks on them leave
                        // dateRange unchanged.
                        val from = dateRange.from
                        // In single mode a click sets both ends to the same day.
                        dateRange = if (!selectingRange) {
                            DateRange(date, date)
                        } else if (from == null || dateRange.to != null || date.isBefore(from)) {
                            // In range mode a click starts a new range in three cases: no start
                            // yet, a range already complete, or a day before the start. For
                            // example, with a start on the 5th and no end, a click on the 3rd
                            // restarts the range at the 3rd.
                            DateRange(date, null)
                        } else {
                            // Otherwise the click closes the range. With a start on the 5th, a
                            // click on the 10th gives the 5th to the 10th, and a click on the 5th
                            // itself gives a one-day range.
                            DateRange(from, date)
                        }
                    }
                }
            )
        }

        HorizontalDivider(color = LocalColors.current.divider)

        // The range is reported before onApply is called. In range mode the end can still be null
        // if only a start was picked.
        AppButton(
            modifier = Modifier
                .padding(horizontal = DefaultPadding, vertical = 12.dp)
                .fillMaxWidth(),
            text = UiText.resource(R.string.apply),
            onClick = {
                onRangeChange(dateRange.from, dateRange.to)
                onApply()
            }
        )
    }
}

/**
 * Lays the years out in a three-column grid and marks selectedYear with inverted colours inside a
 * pill; a tap passes that year to onYearSelected.
 */
@Composable
fun YearPicker(
    modifier: Modifier,
    years: List<Int>,
    selectedYear: Int,
    onYearSelected: (Int) -> Unit
) {
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier) {
        items(years) { year ->
            val isSelected = year == selectedYear
            val backgroundColor = if (isSelected) LocalColors.current.textPrimary else Color.Transparent
            val textColor = if (isSelected) LocalColors.current.textInverse else LocalColors.current.textPrimary
            Box(contentAlignment = Alignment.Center) {
                // The background is drawn before the clip and the click handling, so the pill and
                // its ripple share the same rounded shape. The inner padding sits inside the pill
                // around the text.
                Text(
                    text = year.toString(),
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .background(backgroundColor, RoundedCornerShape(100.dp))
                        .clip(RoundedCornerShape(100.dp))
                        .clickable(onClick = { onYearSelected(year) })
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    color = textColor,
                    style = LocalTypography.current.body
                )
            }
        }
    }
}

/**
 * Shows the year in a rounded clickable chip with an arrow; a tap on the chip runs
 * onYearMonthWithIconOnClick.
 */
@Composable
fun YearHeader(
    hasYearPicker: Boolean,
    year: Int,
    onYearMonthWithIconOnClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .background(LocalColors.current.backgroundSecondary, RoundedCornerShape(100.dp))
            .clip(RoundedCornerShape(100.dp))
            .clickable(onClick = onYearMonthWithIconOnClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = year.toString(),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.label
            )
            // The arrow points up at 0 degrees while the picker is open and is turned 180 degrees
            // while it is closed.
            TintedIcon(
                modifier = Modifier.size(18.dp).rotate(if (hasYearPicker) 0f else 180f),
                icon = R.drawable.ic_arrow_up,
                tint = LocalColors.current.textPrimary
            )
        }
    }
}

/**
 * This reads the system clock on every call, both inside remembered values and outside them.
 */
fun currentYear(): Int {
    return LocalDate.now().year
}

/**
 * Shows the months in a horizontal calendar driven by the shared calendarState and passes each day
 * click on to onDateClick. With calendarScrollPaged false, scrolling does not snap one month at a
 * time. Each month header is the full standalone month name in the default locale, followed by the
 * year.
 */
@Composable
fun DateSelectionContent(
    modifier: Modifier,
    calendarState: CalendarState,
    minDate: LocalDate,
    maxDate: LocalDate?,
    dateRange: DateRange,
    onDateClick: (CalendarDay) -> Unit
) {
    // The shown month changes by user swiping as well as through scrollToMonth calls.
    HorizontalCalendar(
        modifier = modifier,
        state = calendarState,
        calendarScrollPaged = false,
        userScrollEnabled = true,
        reverseLayout = false,
        contentPadding = PaddingValues(start = DefaultPadding, end = DefaultPadding, bottom = 32.dp),
        dayContent = { day ->
            CalendarDayCell(day, minDate, dateRange, maxDate) { onDateClick(day) }
        },
        monthHeader = { month ->
            Text(
                text = month.yearMonth.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) +
                    " " + month.yearMonth.year
            )
        }
    )
}
