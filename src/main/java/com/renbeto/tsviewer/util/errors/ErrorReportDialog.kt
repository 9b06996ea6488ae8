/*
 * Renders the error-report screen as an alert dialog inside a full-screen box, showing the
 * activity's stack trace and two text fields for a comment and an email. The caller owns all three
 * MutableState values. The fields write into them, so each keystroke triggers recomposition and
 * the buttons see the current text.
 */
package com.renbeto.tsviewer.util.errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renbeto.tsviewer.R

/**
 * This composable only clears the comment error flag and never sets it. The flag is handed to the
 * confirm button together with the comment and email, so the button reads the same state the
 * fields edit.
 */
@Composable
fun ErrorReportDialog(
    activity: ErrorReportActivity,
    userComment: MutableState<String>,
    isUserCommentError: MutableState<Boolean>,
    userEmail: MutableState<String>
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AlertDialog(
            onDismissRequest = ErrorReportDismissRequest(activity),
            confirmButton = {
                ErrorReportConfirmButton(
                    userComment,
                    isUserCommentError,
                    activity,
                    userEmail
                )
            },
            dismissButton = { ErrorReportDismissButton(activity) },
            title = { ErrorReportTitle(activity) },
            text = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The trace card comes before the inputs because the column lays its children
                    // out top to bottom from the start edge.
                    activity.StackTraceCard(activity.stackTrace)

                    OutlinedTextField(
                        value = userComment.value,
                        onValueChange = {
                            userComment.value = it
                            // A non-empty comment clears the error state
                            if (userComment.value.isNotEmpty()) isUserCommentError.value = false
                        },
                        label = { Text(activity.getString(R.string.error_user_comment)) },
                        isError = isUserCommentError.value
                    )

                    // The email field has no error state and accepts any text, including an empty
                    // one.
                    OutlinedTextField(
                        value = userEmail.value,
                        onValueChange = {
                            userEmail.value = it
                        },
                        label = { Text(activity.getString(R.string.error_user_email)) }
                    )
                }
            }
        )
    }
}
