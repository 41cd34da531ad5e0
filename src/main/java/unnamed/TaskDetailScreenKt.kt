/*
 * Shows the detail screen of an awards task and connects it to a Hilt view model. TaskDetailRoute
 * gets the view model and turns its one-off effects into navigation callbacks. It sends a
 * ScreenStarted intent once with the screen config and copies the loading flag into a shared
 * loading controller. TaskDetailContent holds no state of its own: it works out progress numbers
 * and answer editability from TaskState and passes user actions back as intents through lambdas.
 * AnswerInput draws the answer card from the flags its caller computes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import androidx.activity.compose.BackHandler
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
internal fun TaskDetailRoute(v: AwardsTaskDetailsCallback) {
    // hiltViewModel returns the same instance across recompositions, so intents and state below
    // always refer to one view model.
    val viewModel: TaskDetailViewModel = hiltViewModel()
    // collectAsState recomposes this route on every new TaskState emitted by the view model.
    val state by viewModel.state.collectAsState()
    val loadingController = LocalLoadingController.current

    // Effects are one-off: a deep link string is wrapped in DeepLink before being opened, and the
    // back effect navigates back through the callback.
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            is HandleDeepLinkAction -> v.openDeepLink(DeepLink(effect.deepLink))
            AwardsTaskAction.NavigateBackEffect -> v.navigateBack()
        }
    }

    // The system back press is always intercepted here. The shared indicator is cleared first,
    // because the effect below changes it only when isLoading changes and does not reset it when
    // the screen goes away.
    BackHandler(true) {
        loadingController.setLoading(false)
        v.navigateBack()
    }

    LaunchedEffect(Unit) {
        // The Unit key makes this run once when the route enters composition, not on
        // recomposition. The cast throws ClassCastException if v.config is not
        // Screen.AwardsTaskDetails.
        viewModel.handleIntent(OverviewIntent.ScreenStarted(v.config as Screen.AwardsTaskDetails))
    }

    // Mirrors the screen's loading flag into the shared loading indicator
    LaunchedEffect(state.isLoading) {
        if (state.isLoading) {
            loadingController.setLoading(true)
        } else {
            loadingController.setLoading(false)
        }
    }

    // Text edits, submit and the Go button reach the view model only as intents, so
    // TaskDetailContent never changes state itself.
    TaskDetailContent(
        state,
        v::navigateBack,
        { viewModel.handleIntent(OverviewIntent.AnswerChanged(it)) },
        { viewModel.handleIntent(OverviewIntent.SendAnswerClicked) },
        { viewModel.handleIntent(OverviewIntent.GoClicked) }
    )
}

@Composable
internal fun TaskDetailContent(
    state: TaskState,
    onBack: () -> Unit,
    onAnswerChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onGoToAwards: () -> Unit
) {
    val toolbarState = rememberTopAppBarState()
    // A pinned behavior keeps the toolbar in place while the body scrolls, and the remembered
    // state lets it keep its scroll offset across recompositions.
    val toolbarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(toolbarState)
    val scrollState = rememberScrollState()

    // Missing or unparsable numbers count as 0.0.
    val executed = state.taskModel?.progress?.executed?.toDoubleOrNull() ?: 0.0
    val goal = state.taskModel?.progress?.goal?.toDoubleOrNull() ?: 0.0

    // The answer can be edited unless the task is in MODERATION or RECEIVED. With no taskModel the
    // key is null, which matches neither value, so the field counts as editable.
    val isEditableAnswer =
        state.taskModel?.state?.key != TaskStatus.MODERATION.value &&
            state.taskModel?.state?.key != TaskStatus.RECEIVED.value

    // Sending needs a non-empty answer that differs from initialContent outside moderation. For
    // example, with initialContent "abc", the answer "abc" gives false and "abcd" gives true.
    val isChanged = state.answer.isNotEmpty() && state.answer != state.initialContent &&
        state.taskModel?.state?.key != TaskStatus.MODERATION.value

    Scaffold(
        modifier = Modifier
            .background(LocalThemeColors.current.screenBackground),
        topBar = {
            Toolbar(
                containerColor = LocalThemeColors.current.toolbarBackground,
                navigationIcon = R.drawable.ic_left_arrow,
                onNavigationClick = onBack,
                title = R.string.awards_center_task_detail.asUiText(),
                scrollBehavior = toolbarScrollBehavior,
                appBarState = toolbarState,
                titleColor = LocalThemeColors.current.textPrimary,
            )
        },
        bottomBar = {
            if (state.taskModel?.state?.key != TaskStatus.RECEIVED.value) {
                // The bar with the Go button is shown for every state except RECEIVED, including
                // while taskModel is still null.
                Column(
                    modifier = Modifier
                        .background(LocalThemeColors.current.bottomBarBackground)
                ) {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = LocalThemeColors.current.divider
                    )
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, bottom = 24.dp)
                            .padding(horizontal = Dimens.SmallSpacing),
                        text = R.string.components_awards_go.asUiText(),
                        onClick = onGoToAwards,
                    )
                }
            }
        },
        containerColor = LocalThemeColors.current.screenBackground,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = Dimens.SmallSpacing)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(32.dp))

            // The warning banner asking the user to reread and redo the task appears only for the
            // INCORRECT status.
            if (state.taskModel?.state?.key == TaskStatus.INCORRECT.value) {
                InfoBanner(
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .shadow(2.dp, RoundedCornerShape(16.dp)),
                    icon = NoticeIcon.WARNING(R.drawable.ic_alert_circle),
                    text = R.string.awards_center_read_and_recomplete.asUiText(),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = LocalThemeColors.current.cardBackground,
                )
            }

            // The award amount is shown as the header name and the currency as its caption.
            // Without a model, the status falls back to the NEW status model.
            TaskHeader(
                modifier = Modifier.padding(bottom = 32.dp),
                name = state.taskModel?.awardAmount ?: "",
                caption = state.taskModel?.awardCurrency ?: "",
                status = state.taskModel?.state ?: TaskStatusUiModel.Factory.fromStatus(TaskStatus.NEW),
            )

            Text(
                text = state.taskModel?.title ?: "",
                color = LocalThemeColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )

            Spacer(modifier = Modifier.height(Dimens.SmallSpacing))

            Text(
                text = state.taskModel?.description ?: "",
                color = LocalThemeColors.current.textPrimary,
                style = LocalAppTypography.current.body
            )

            if (state.taskModel?.isDisplayProgress == true) {
                Spacer(modifier = Modifier.height(12.dp))
                // The parsed doubles are cut to Int here, so executed "2.7" and goal "5" give
                // progress 2 of max 5.
                ProgressBar(
                    modifier = Modifier.fillMaxWidth(),
                    progress = executed.toInt(),
                    max = goal.toInt(),
                )
            }

            if (state.taskModel?.isModerationRequired == true) {
                // The answer card exists only for tasks that need moderation. Its editability and
                // send flag come from isEditableAnswer and isChanged above.
                AnswerInput(
                    modifier = Modifier.padding(vertical = 32.dp),
                    isEditable = isEditableAnswer,
                    canSend = isChanged,
                    value = state.answer,
                    onValueChange = onAnswerChange,
                    onSend = onSubmit
                )
            }
        }
    }
}

@Composable
internal fun AnswerInput(
    modifier: Modifier,
    isEditable: Boolean,
    canSend: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // A secondary color on the label signals that the answer is locked.
    val labelColor = if (isEditable) {
        LocalThemeColors.current.textPrimary
    } else {
        LocalThemeColors.current.textSecondary
    }

    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(top = Dimens.SmallSpacing)

    Column(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(16.dp))
            .background(LocalThemeColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(Dimens.SmallSpacing),
    ) {
        Text(
            text = R.string.awards_center_task_detail_your_answer.asUiText().asString(),
            color = labelColor,
            style = LocalAppTypography.current.label
        )

        // When locked, the field is both disabled and read-only, so it can be neither focused nor
        // changed.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.SmallSpacing),
            value = value,
            onValueChange = onValueChange,
            label = R.string.awards_center_task_detail_enter_answer.asUiText(),
            enabled = isEditable,
            readOnly = !isEditable,
        )

        // When locked, the send button is removed altogether. When editable, it stays visible but
        // disabled until canSend is true.
        if (isEditable) {
            AppButton(
                modifier = buttonModifier,
                text = R.string.awards_center_task_detail_send_answer.asUiText(),
                enabled = canSend,
                style = ButtonStyle.Secondary,
                onClick = onSend,
            )
        }
    }
}
