/*
 * Shows a crash report screen for a stack trace passed in the launching intent. The trace is read
 * once from the intent extra, and the dialog parts read it through this activity. When the user
 * sends, the trace goes into the mail body. onCreate builds the themed dialog and hands it this
 * activity together with three remembered states, two strings and a flag. StackTraceCard shows a
 * trace in a card of bounded height below which the other fields sit.
 */
package com.renbeto.tsviewer.util.errors

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbeto.tsviewer.R
import com.renbeto.tsviewer.ui.theme.TSViewerTheme

/** Shows the stack trace of a crash and lets the user send it with a comment. */
class ErrorReportActivity : ComponentActivity() {
    /**
     * Read on first use, once the intent is set; with no extra the trace becomes an empty string
     * instead of null.
     */
    val stackTrace: String by lazy { intent.getStringExtra(EXTRA_STACK_TRACE) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TSViewerTheme {
                // Each state is remembered once for this composition, so typed text and the error
                // flag survive recomposition.
                ErrorReportDialog(
                    this,
                    remember { mutableStateOf("") },
                    remember { mutableStateOf(false) },
                    remember { mutableStateOf("") }
                )
            }
        }
    }

    @Composable
    fun StackTraceCard(stackTrace: String) {
        Card(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.medium_padding))) {
            // A long trace scrolls inside the card and leaves room for the fields below it.
            Text(
                text = stackTrace,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 160.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.small_padding)),
                fontSize = 12.sp
            )
        }
    }

    companion object {
        /**
         * The extra key shared by the exception handler that starts this activity and by the code
         * that reads the trace.
         */
        const val EXTRA_STACK_TRACE = "stackTrace"
    }
}
