package unnamed

import kotlin.time.Duration

/** A countdown as minutes and seconds ("04:05"), with hours in front when there are any ("1:02:03"). */
fun formatTimer(duration: Duration): String = duration.toComponents { hours, minutes, seconds, _ ->
    if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
}
