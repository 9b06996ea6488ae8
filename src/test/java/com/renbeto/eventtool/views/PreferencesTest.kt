/*
 * Checks the preference composables through Compose semantics. It covers the plain row's summary
 * and click, the edit dialog's OK and Cancel paths, the masked and placeholder summaries inside a
 * group, the slider's label and reported values, and a switch toggle. Each test records its
 * callbacks into a local counter or list and compares that with exact expected values.
 */
package com.renbeto.eventtool.views

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PreferencesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun defaultPreferenceShowsSummaryAndCallsBack() {
        var clicks = 0
        rule.setContent { DefaultPreference(title = "Server", summary = "example.org", onClick = { clicks++ }) }
        rule.onNodeWithText("example.org").assertExists()
        // Clicking the title alone must trigger the row's callback exactly once.
        rule.onNodeWithText("Server").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun editTextOkHandsOnTheEditAndCancelNothing() {
        val changes = mutableListOf<String>()
        rule.setContent { EditTextPreference(title = "Name", text = "old", onTextChange = { changes += it }) }

        // Clicking the title opens the edit dialog, and its text field must already have focus.
        rule.onNodeWithText("Name").performClick()
        rule.onNode(hasSetTextAction()).assertIsFocused().performTextReplacement("new")
        rule.onNodeWithText("OK").performClick()
        // Opening the dialog again proves OK closed it, and this time Cancel must record nothing.
        rule.onNodeWithText("Name").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("dropped")
        rule.onNodeWithText("Cancel").performClick()

        // Only the edit confirmed with OK is recorded. No text field is left after Cancel, so the
        // dialog has closed.
        assertEquals(listOf("new"), changes)
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
    }

    @Test
    fun editTextSummaryMasksPasswordsAndShowsPlaceholderForEmptyText() {
        rule.setContent {
            PreferenceGroup(title = "Account") {
                EditTextPreference(title = "Password", text = "abc", isPassword = true, onTextChange = {})
                EditTextPreference(title = "Nick", text = "", placeholder = "none set", onTextChange = {})
            }
        }
        // The three-character password shows as three bullets, and its real text never appears.
        rule.onNodeWithText("•••").assertExists()
        rule.onNodeWithText("abc").assertDoesNotExist()
        // An empty text shows the placeholder in the summary instead.
        rule.onNodeWithText("none set").assertExists()
        // The group's title stands over its content.
        assertTrue(
            rule.onNodeWithText("Account").getUnclippedBoundsInRoot().bottom <=
                rule.onNodeWithText("Password").getUnclippedBoundsInRoot().top
        )
    }

    @Test
    fun sliderShowsValueWithSuffixAndReportsChanges() {
        val values = mutableListOf<Float>()
        val given = mutableStateOf(3f)
        rule.setContent {
            SliderPreference(title = "Delay", value = given.value, valueRange = 0f..10f, unitSuffix = "s", onValueChange = { values += it })
        }
        // The value 3 shows without decimals, followed by a space and the suffix.
        rule.onNodeWithText("3 s").assertExists()

        // The slider is found by its range info, 3 within 0..10, and is moved through the
        // set-progress action instead of a drag.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(3f, 0f..10f)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(7f) }

        assertEquals(listOf(7f), values)
        // The label follows the reported 7 even though the passed-in value is still 3.
        rule.onNodeWithText("7 s").assertExists()
        // A value handed in later, such as after a reset, replaces the shown one.
        given.value = 5f
        rule.onNodeWithText("5 s").assertExists()
    }

    @Test
    fun switchBarReportsAToggle() {
        val changes = mutableListOf<Boolean>()
        rule.setContent { SwitchBar(title = "Notify", checked = false, onCheckChanged = { changes += it }) }
        // The switch starts unchecked, so one click must report true.
        rule.onNode(isToggleable()).performClick()
        assertEquals(listOf(true), changes)
    }
}
