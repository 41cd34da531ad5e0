package unnamed

/**
 * What a paginated list shows: with no items the whole list is [Loading], [Error] or [Empty]; with
 * items its tail is [Paginating], [PaginationError] or nothing ([Idle]).
 */
enum class PaginationStatus {
    Loading,
    Error,
    Empty,
    Paginating,
    PaginationError,
    Idle
}
