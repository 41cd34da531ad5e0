/*
 * Snaps the clock manager's current time forward to a fixed slot boundary (06:00, 12:00, 18:00 or
 * next midnight), stores it in the targetTime reference and rewrites three date strings in the
 * view model's UI state. invoke reads the time from viewModel.clockManager rather than from its
 * clockTime argument and picks the boundary from minutes since midnight. Inside _uiState.update it
 * then formats the current time, the boundary, and the boundary plus the selected term's days, all
 * with the "dd.MM.yyyy HH:mm" pattern.
 */
package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * Results are written into the passed Ref, so anything holding the same Ref sees the new boundary
 * after each invoke.
 */
class ClockStateSubscriber(
    val targetTime: Ref.ObjectRef<ZonedDateTime>,
    val viewModel: StakingFormViewModel
) : suspend (ZonedDateTime) -> Unit {

    override suspend fun invoke(clockTime: ZonedDateTime) {
        var offsetMinutes: Int
        var adjustedDateTime: ZonedDateTime
        val currentClock: ClockState = viewModel.clockManager.clock
        val selectedClock: Any? = currentClock.time.value
        // The cast fails if the clock value is null or not a ZonedDateTime.
        val currentDateTime: ZonedDateTime = selectedClock as ZonedDateTime
        offsetMinutes = 60 * currentDateTime.getHour()
        // Minutes since midnight; seconds and nanos are ignored, so 18:00:59 counts as 1080.
        val totalOffsetMinutes: Int = offsetMinutes + currentDateTime.getMinute()
        // After 18:00 the slot is midnight of the next day, e.g. 19:15 (1155) gives the following
        // day's 00:00; comparisons are strict, so exactly 18:00 (1080) falls to the next branch.
        if (totalOffsetMinutes > 1080) {
            val year: Int = currentDateTime.getYear()
            val month: Int = currentDateTime.getMonthValue()
            val day: Int = currentDateTime.getDayOfMonth()
            val hour: Int = 0
            val minute: Int = 0
            val second: Int = 0
            val nano: Int = 0
            val offset: ZoneId = currentDateTime.getZone()
            val nextDayDateTime: ZonedDateTime = ZonedDateTime.of(
                year,
                month,
                day,
                hour,
                minute,
                second,
                nano,
                offset
            )
            adjustedDateTime = nextDayDateTime.plusDays(1L)
        } else if (totalOffsetMinutes > 720) {
            // From 12:01 through 18:00 the slot is 18:00 the same day, e.g. 14:30 (870).
            val year: Int = currentDateTime.getYear()
            val month: Int = currentDateTime.getMonthValue()
            val day: Int = currentDateTime.getDayOfMonth()
            val hour: Int = 18
            val minute: Int = 0
            val second: Int = 0
            val nano: Int = 0
            val offset: ZoneId = currentDateTime.getZone()
            adjustedDateTime = ZonedDateTime.of(
                year,
                month,
                day,
                hour,
                minute,
                second,
                nano,
                offset
            )
        } else if (totalOffsetMinutes > 360) {
            // From 06:01 through 12:00 the slot is 12:00 the same day, e.g. 09:00 (540).
            val year: Int = currentDateTime.getYear()
            val month: Int = currentDateTime.getMonthValue()
            val day: Int = currentDateTime.getDayOfMonth()
            val hour: Int = 12
            val minute: Int = 0
            val second: Int = 0
            val nano: Int = 0
            val offset: ZoneId = currentDateTime.getZone()
            adjustedDateTime = ZonedDateTime.of(
                year,
                month,
                day,
                hour,
                minute,
                second,
                nano,
                offset
            )
        } else {
            // At or before 06:00, including midnight (0), the slot is 06:00 the same day.
            val year: Int = currentDateTime.getYear()
            val month: Int = currentDateTime.getMonthValue()
            val day: Int = currentDateTime.getDayOfMonth()
            val hour: Int = 6
            val minute: Int = 0
            val second: Int = 0
            val nano: Int = 0
            val offset: ZoneId = currentDateTime.getZone()
            adjustedDateTime = ZonedDateTime.of(
                year,
                month,
                day,
                hour,
                minute,
                second,
                nano,
                offset
            )
        }
        // Must come before the update below, whose lambda reads targetTime.element for both
        // unbondingDate and stakeReleaseDate.
        targetTime.element = adjustedDateTime
        viewModel._uiState.update { current ->
            val state: StakingFormState = current as StakingFormState
            // Re-reads the clock instead of reusing currentDateTime, so launchDate reflects
            // whatever the clock holds when the lambda runs.
            val launchDate: String = DateUtils.formatDateTimeOrDefault(
                viewModel.clockManager.clock.time.value as ZonedDateTime,
                "dd.MM.yyyy HH:mm"
            )
            val unbondingDate: String = DateUtils.formatDateTimeOrDefault(
                targetTime.element,
                "dd.MM.yyyy HH:mm"
            )
            val targetChronoLocalDate: ZonedDateTime = targetTime.element
            // The term comes from the form fields manager, not from the state being updated; this
            // cast fails if that value is not a StakingFormState.
            val fieldsState: StakingFormState = viewModel.stakingFormFieldsManager.state.value as StakingFormState
            val stakeDays: StakingTerm? = fieldsState.term
            val dayCount: Int? = stakeDays?.days
            // A missing term or day count counts as zero days, making stakeReleaseDate equal to
            // unbondingDate; a 30-day term on an 18:00 boundary gives 18:00 thirty days later.
            val days: Long = if (dayCount != null) dayCount.toLong() else 0L
            val stakeReleaseDate: String = DateUtils.formatDateTimeOrDefault(
                targetChronoLocalDate.plusDays(days),
                "dd.MM.yyyy HH:mm"
            )
            // Only the three date fields change; copy carries the rest of the current state over.
            state.copy(
                unbondingDate = unbondingDate,
                launchDate = launchDate,
                stakeReleaseDate = stakeReleaseDate
            )
        }
    }
}
