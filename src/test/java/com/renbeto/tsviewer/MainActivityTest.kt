/*
 * Drives the real activity's navigation. Tapping the About entry shows the About screen, and its
 * back button returns to the main screen.
 */
package com.renbeto.tsviewer

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun aboutEntryOpensAboutAndBackReturns() {
        rule.onNodeWithText("About").performClick()
        rule.onNodeWithText("Licenses").assertIsDisplayed()

        rule.onNodeWithContentDescription("back").performClick()
        // Licenses disappearing while About shows again means back removed the About destination
        // from the stack.
        rule.onNodeWithText("Licenses").assertDoesNotExist()
        rule.onNodeWithText("About").assertIsDisplayed()
    }
}
