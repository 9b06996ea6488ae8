/*
 * Checks that the update card hides its description until the expand icon is tapped, and that the
 * download button calls back once.
 */
package com.renbeto.tsviewer.views

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class GitHubUpdateCardTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun downloadCallsBackAndExpandShowsTheDescription() {
        var downloads = 0
        rule.setContent { GitHubUpdateCard("v2.0", "What is new", { downloads++ }) }
        rule.onNodeWithText("What is new").assertDoesNotExist()

        rule.onNodeWithText("Download").performClick()
        // The icon is found by its "extend" content description, which the expand icon class sets.
        rule.onNodeWithContentDescription("extend").performClick()

        assertEquals(1, downloads)
        rule.onNodeWithText("What is new").assertExists()
    }
}
