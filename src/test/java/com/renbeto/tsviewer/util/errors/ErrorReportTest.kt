/*
 * Checks the crash report path under Robolectric. The installed handler must start the report
 * activity with the trace and pass the exception on. On the report screen, Send and Cancel must
 * act as the dialog code requires. A helper launches the activity with a fixed trace, and started
 * activities are read from Robolectric's shadow application.
 */
package com.renbeto.tsviewer.util.errors

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ErrorReportTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Matches the editable node whose text includes the comment prompt, which tells it apart from
     * the email field.
     */
    private val comment = hasSetTextAction() and hasText("What happened?")

    /**
     * Launches the report with a trace containing "boom" and returns the instance captured inside
     * onActivity.
     */
    private fun launch(): ErrorReportActivity {
        lateinit var activity: ErrorReportActivity
        ActivityScenario.launch<ErrorReportActivity>(
            Intent(app, ErrorReportActivity::class.java)
                .putExtra(ErrorReportActivity.EXTRA_STACK_TRACE, "java.lang.IllegalStateException: boom")
        ).onActivity { activity = it }
        return activity
    }

    @Test
    fun uncaughtExceptionStartsTheReportWithItsTraceAndHandsItOn() {
        val handedOn = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Setting a recording handler first makes it the handler that install keeps and forwards
        // to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        ErrorReportExceptionHandler.install(app)
        val crash = IllegalStateException("boom")
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        } finally {
            // The finally block restores the process-wide handler even if the call throws, so this
            // setup does not reach later tests.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ErrorReportActivity::class.java.name, intent.component!!.className)
        assertEquals(crash.stackTraceToString(), intent.getStringExtra(ErrorReportActivity.EXTRA_STACK_TRACE))
        // The new-task flag is required because the handler starts the activity from the
        // application context.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(listOf(crash), handedOn)
    }

    @Test
    fun sendWithoutCommentMarksTheCommentAndSendsNothing() {
        val activity = launch()
        rule.onNodeWithText("boom", substring = true).assertExists()

        rule.onNodeWithText("Send").performClick()

        // An empty comment must set the field's error semantics, start nothing and keep the
        // activity open.
        rule.onNode(comment).assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun sendMailsCommentEmailAndTrace() {
        val activity = launch()
        rule.onNode(comment).performTextInput("It crashed on start")
        // The email is optional, but once typed it must appear in the mail body.
        rule.onNode(hasSetTextAction() and hasText("Email (optional)")).performTextInput("me@example.com")

        rule.onNodeWithText("Send").performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // Only the scheme is checked, so the address in the resource can change without breaking
        // this test.
        assertEquals("mailto", intent.data!!.scheme)
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)!!
        for (part in listOf("It crashed on start", "me@example.com", "java.lang.IllegalStateException: boom")) {
            assertTrue(part, part in text)
        }
        // Sending finishes the report right after it starts the mail app.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelClosesTheReport() {
        val activity = launch()
        rule.onNodeWithText("Cancel").performClick()
        // Cancel starts no activity and finishes the report.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
