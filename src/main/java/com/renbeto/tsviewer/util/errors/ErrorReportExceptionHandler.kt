package com.renbeto.tsviewer.util.errors

import android.content.Context
import android.content.Intent

/**
 * Starts [ErrorReportActivity] with the stack trace of an uncaught exception, then hands the
 * exception on to the handler that was installed before.
 */
class ErrorReportExceptionHandler private constructor(
    private val context: Context,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        context.startActivity(
            Intent(context, ErrorReportActivity::class.java)
                .putExtra(ErrorReportActivity.EXTRA_STACK_TRACE, throwable.stackTraceToString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        /** Installs the handler for the whole process; installed again, it replaces itself. */
        fun install(context: Context) {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            val previous = if (current is ErrorReportExceptionHandler) current.previous else current
            Thread.setDefaultUncaughtExceptionHandler(
                ErrorReportExceptionHandler(context.applicationContext, previous)
            )
        }
    }
}
