package unnamed

/** What a view model sends its screen once; the events and effects of the screens are of this kind. */
interface BaseEvent
