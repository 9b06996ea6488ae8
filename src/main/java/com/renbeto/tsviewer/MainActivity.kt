/*
 * Starts the app on a two-destination navigation graph. The "main" destination shows one themed
 * preference row, and clicking it navigates to "about". The "about" destination shows the About
 * screen and is given the same controller. The controller is remembered inside setContent, so it
 * survives recomposition.
 */
package com.renbeto.tsviewer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renbeto.eventtool.views.DefaultPreference
import com.renbeto.tsviewer.screens.About
import com.renbeto.tsviewer.ui.theme.TSViewerTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // The route strings here must match the ones passed to navigate, or navigation fails.
            NavHost(navController = navController, startDestination = "main") {
                composable("main") {
                    TSViewerTheme {
                        DefaultPreference(
                            title = stringResource(R.string.about),
                            onClick = { navController.navigate("about") }
                        )
                    }
                }
                // Passing this controller lets About act on the same back stack.
                composable("about") { About(navController = navController) }
            }
        }
    }
}
