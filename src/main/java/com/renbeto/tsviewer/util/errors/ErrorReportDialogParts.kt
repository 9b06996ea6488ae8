/*
 * Builds the title, cancel button and send button of the crash report dialog, each reading its
 * text from the activity's string resources. Cancel finishes the activity through
 * ErrorReportDismissRequest. Send first checks that the comment is not empty, and raises the error
 * flag if it is. Otherwise it builds a mail body from the comment, the email and the activity's
 * trace. It then opens a mailto intent and finishes.
 */
package com.renbeto.tsviewer.util.errors

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renbeto.tsviewer.R

@Composable
fun ErrorReportTitle(activity: ErrorReportActivity) {
    Text(activity.getString(R.string.error_report_title))
}

@Composable
fun ErrorReportDismissButton(activity: ErrorReportActivity) {
    TextButton(onClick = ErrorReportDismissRequest(activity)) {
        Text(activity.getString(R.string.cancel))
    }
}

@Composable
fun ErrorReportConfirmButton(
    userComment: MutableState<String>,
    isUserCommentError: MutableState<Boolean>,
    activity: ErrorReportActivity,
    userEmail: MutableState<String>
) {
    TextButton(onClick = {
        if (userComment.value.isEmpty()) {
            // The comment is required; the dialog clears the error once it is written.
            isUserCommentError.value = true
        } else {
            // The user's mail app sends the report.
            val report = activity.getString(R.string.error_user_comment) + ": " + userComment.value +
                "\n" + activity.getString(R.string.error_user_email) + ": " + userEmail.value +
                "\n\n" + activity.stackTrace
            activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse(activity.getString(R.string.error_report_mailto)))
                    .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.error_report_subject))
                    .putExtra(Intent.EXTRA_TEXT, report)
            )
            // The activity finishes only after the mail intent is started, so the report screen
            // closes as the mail app takes over.
            activity.finish()
        }
    }) {
        Text(activity.getString(R.string.error_report_send))
    }
}
