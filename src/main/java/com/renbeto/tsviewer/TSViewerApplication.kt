/*
 * Installs the crash-report handler when the application is created, before any activity starts.
 */
package com.renbeto.tsviewer

import android.app.Application
import com.renbeto.tsviewer.util.errors.ErrorReportExceptionHandler

class TSViewerApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ErrorReportExceptionHandler.install(this)
    }
}
