package com.renbeto.tsviewer.util.errors

// Closes the error report without sending it.
internal class ErrorReportDismissRequest(
    private val activity: ErrorReportActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
