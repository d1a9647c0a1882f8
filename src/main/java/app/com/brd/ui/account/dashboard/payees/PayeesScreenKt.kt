/*
 * Shows a fixed-height bottom sheet where the user searches payees and ticks some of them, with
 * the caller owning all data. The screen only reads UiState and reports actions: typing sends
 * UiIntent.OnQueryChange, and tapping a row or its checkbox sends UiIntent.OnPayeeToggle with the
 * payee id. The list shows state.filteredPayees, so filtering and selection happen wherever
 * onIntent is handled, and nothing changes on screen until a new state arrives. The Done button
 * calls onDone, and two preview functions render the default state with callbacks that do nothing.
 */
package app.com.brd.ui.account.dashboard.payees

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.com.brd.R

import com.veldarex.shared.components.compose.ColumnSpacer
import com.veldarex.shared.components.compose.SearchBar
import com.veldarex.shared.components.compose.SheetHandle
import com.veldarex.shared.components.compose.UBLButton
import com.veldarex.shared.components.compose.UBLText
import com.veldarex.shared.extensions.clickable
import com.veldarex.shared.extensions.horizontalPadding
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraDemiTextStyle

@Composable
fun PayeesScreen(
    state: UiState,
    onIntent: (UiIntent) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager: FocusManager = LocalFocusManager.current
    // The keyboard controller can be null, which is why the tap handler below calls hide through a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            // Tapping the sheet outside the inputs dismisses the keyboard
            .clickable {
                // Clearing focus takes it away from the search field, and hiding the keyboard
                // covers the case where it stays open without a focused field.
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            .imePadding()
            .fillMaxWidth()
            .height(510.sdp)
            .background(
                color = colorResource(R.color.white),
                shape = RoundedCornerShape(
                    topStart = 36.sdp,
                    topEnd = 36.sdp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .nestedScroll(rememberNestedScrollInteropConnection()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The handle, title and search bar sit in their own scrollable column. The payee list
        // below takes whatever height is left, so the header stays reachable when the keyboard
        // inset shrinks the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ColumnSpacer(20.sdp)
            SheetHandle()
            ColumnSpacer(14.sdp)

            UBLText(
                text = stringResource(R.string.title_add_favorite),
                style = aspiraDemiTextStyle.copy(
                    color = colorResource(R.color.woodsmoke),
                    fontSize = 24.ssp,
                    lineHeight = 24.ssp
                )
            )

            ColumnSpacer(28.sdp)

            // The callback is passed first and the modifier second, by position. Each text change
            // is forwarded as it comes in, and this screen does no filtering itself.
            SearchBar(
                { q -> onIntent(UiIntent.OnQueryChange(q)) },
                Modifier.horizontalPadding().fillMaxWidth()
            )

            ColumnSpacer(18.sdp)
        }
        // weight(1f) gives the list the space left over from the 510.sdp sheet after the header,
        // spacers and button. Because of imePadding, an open keyboard takes its height out of that
        // leftover space.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(14.sdp)
        ) {
            // Each entry in filteredPayees produces one row. An empty list shows no rows, so only
            // the header and the Done button remain.
            items(state.filteredPayees) { payee ->
                Row(
                    modifier = Modifier
                        .horizontalPadding()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.sdp))
                        .background(colorResource(R.color.athensGray))
                        .clickable { onIntent(UiIntent.OnPayeeToggle(payee.id)) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(14.sdp))

                    Column(
                        modifier = Modifier.weight(1f).padding(vertical = 12.sdp),
                        verticalArrangement = Arrangement.spacedBy(2.sdp)
                    ) {
                        UBLText(payee.name, style = aspiraDemiTextStyle)
                        UBLText(payee.bank)
                    }

                    // The checked state comes only from payee.selected. The Boolean passed to
                    // onCheckedChange is ignored and the same toggle intent as a row tap is sent,
                    // so the checkbox only flips once the handler updates the state.
                    Checkbox(
                        checked = payee.selected,
                        onCheckedChange = { onIntent(UiIntent.OnPayeeToggle(payee.id)) },
                        modifier = Modifier.padding(end = 8.sdp, top = 6.sdp),
                        colors = CheckboxDefaults.colors(
                            uncheckedColor = colorResource(R.color.fern),
                            checkedColor = colorResource(R.color.fern),
                            checkmarkColor = colorResource(R.color.white)
                        )
                    )
                }
            }
        }
        ColumnSpacer(20.sdp)
        // The click is attached through the modifier, not a button parameter. onDone gets no
        // selection data, so the caller reads the chosen payees from its own state.
        UBLButton(
            R.string.done,
            Modifier.horizontalPadding().fillMaxWidth().clickable(onClick = onDone)
        )
        ColumnSpacer(18.sdp)
    }
}

/**
 * Uses UiState.default with empty callbacks, so searching and toggling have no effect here.
 */
@Composable
private fun PayeesScreenPreview() {
    PayeesScreen(
        state = UiState.default,
        onIntent = { },
        onDone = { }
    )
}

/**
 * Its body is the same as the preview above, with no theme or color setting of its own.
 */
@Composable
private fun PayeesScreenDarkPreview() {
    PayeesScreen(
        state = UiState.default,
        onIntent = { },
        onDone = { }
    )
}
