/*
 * Holds the About screen's state and actions. The version name is read from the package manager
 * once, at construction. It goes into a state flow that is never updated afterwards, and a null
 * name becomes an empty string. copyVersion puts that name on the clipboard. Each link action
 * opens one URL string resource through a view intent.
 */
package com.renbeto.tsviewer.viewmodels

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.renbeto.tsviewer.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

data class AboutUiState(val versionName: String)

/** Backs the About screen: the app's version and the pages its chips open. */
class AboutViewModel(application: Application) : AndroidViewModel(application) {
    val uiState: StateFlow<AboutUiState> = MutableStateFlow(
        AboutUiState(
            application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
        )
    ).asStateFlow()

    fun copyVersion() {
        val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("version", uiState.value.versionName))
    }

    fun openGithubIssues() = openPage(R.string.url_issues)

    fun openSource() = openPage(R.string.url_source)

    fun helpTranslate() = openPage(R.string.url_translation)

    private fun openPage(@StringRes url: Int) {
        val application = getApplication<Application>()
        // This starts an activity from the application context, which needs the new-task flag;
        // without it the start fails.
        application.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(application.getString(url)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
