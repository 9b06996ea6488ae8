/*
 * Exercises the About screen under Robolectric, with a fresh view model factory for each test. The
 * version chip must copy the version and sit below the top bar. Each link chip must open its URL
 * through a view intent. The licence list must eventually show a known library entry.
 */
package com.renbeto.tsviewer.screens

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbeto.tsviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AboutTest {
    @get:Rule
    val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun showAbout() {
        // AndroidViewModelFactory keeps the first Application of the process for good, but
        // Robolectric makes a new one for each test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // Setting the content here gives every test a freshly composed About screen with its own
        // navigation controller.
        rule.setContent { About(navController = rememberNavController()) }
    }

    @Test
    fun versionChipShowsManifestVersionBelowTheBarAndCopiesIt() {
        rule.onNodeWithText("Version: 1.0").performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With version 1.0 the chip reads "Version: 1.0", but the clipboard gets only the bare
        // name.
        assertEquals("1.0", clipboard.primaryClip!!.getItemAt(0).text)
        val barBottom = rule.onNodeWithContentDescription("back").getUnclippedBoundsInRoot().bottom
        // The app name's top lying below the back button's bottom shows the content is not hidden
        // under the bar.
        assertTrue(rule.onNodeWithText("TS Viewer").getUnclippedBoundsInRoot().top > barBottom)
    }

    @Test
    fun linkChipsOpenTheirPages() {
        // Two labels lead to the same issues URL, so both must resolve to that page.
        val chips = listOf(
            "Report an issue" to R.string.url_issues,
            "Report a bug" to R.string.url_issues,
            "Source code" to R.string.url_source,
            "Help translate" to R.string.url_translation,
        )
        for ((label, url) in chips) {
            rule.onNodeWithText(label).performClick()
            // nextStartedActivity takes the started intents one at a time, so each label checks
            // only the intent its own click started.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(label, Intent.ACTION_VIEW, intent.action)
            assertEquals(label, app.getString(url), intent.dataString)
        }
    }

    @Test
    fun licenceListShowsLibrariesFromTheJson() {
        // The test polls for up to 5000 ms instead of asserting once, so the entry may appear
        // after the first frame.
        rule.waitUntil(5_000) {
            rule.onAllNodes(hasText("AboutLibraries Compose")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
