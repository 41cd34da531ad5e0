/*
 * Holds a ProtoExtensionRegistry and eleven ProtoMessage extension handles, all supplied at
 * construction, and adds no behaviour of its own. Ten handles map a proto element kind to a list
 * of ProtoAnnotation. awardSummaryQuery instead maps a property to a single annotation argument
 * value.
 */
package unnamed

/**
 * Four handles, including the summary one, are keyed on ProtoProperty. The class is open, so it
 * can be subclassed.
 */
open class AwardsDataSources(
    val database: ProtoExtensionRegistry,
    val awardsByTypeQuery: ProtoMessage.Extension<ProtoConstructor, List<ProtoAnnotation>>,
    val awardsByStatusQuery: ProtoMessage.Extension<ProtoClass, List<ProtoAnnotation>>,
    val awardsByIdQuery: ProtoMessage.Extension<ProtoFunction, List<ProtoAnnotation>>,
    val awardsPagedQuery: ProtoMessage.Extension<ProtoProperty, List<ProtoAnnotation>>,
    val awardsRecentQuery: ProtoMessage.Extension<ProtoProperty, List<ProtoAnnotation>>,
    val awardsPendingQuery: ProtoMessage.Extension<ProtoProperty, List<ProtoAnnotation>>,
    val awardsHistoryQuery: ProtoMessage.Extension<ProtoEnumEntry, List<ProtoAnnotation>>,
    val awardSummaryQuery: ProtoMessage.Extension<ProtoProperty, ProtoAnnotation.Argument.Value>,
    val awardsFilterQuery: ProtoMessage.Extension<ProtoValueParameter, List<ProtoAnnotation>>,
    val awardsSortQuery: ProtoMessage.Extension<ProtoType, List<ProtoAnnotation>>,
    val awardsCountQuery: ProtoMessage.Extension<ProtoTypeParameter, List<ProtoAnnotation>>
)
