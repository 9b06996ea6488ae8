/*
 * Renders the About screen: a large collapsing top bar with a back button, above a column holding
 * the gradient-tinted app name, a wrapping row of action chips and a list of open-source licenses.
 * About sets up the theme and the Scaffold, and creates one enterAlways scroll behavior. That
 * behavior goes both to the Scaffold's nestedScroll modifier and to the top bar, so scrolling the
 * content moves the bar. MainLayout reads the version name from the view model's state and passes
 * every chip click to a view model method. TopAppBar handles back navigation through the
 * NavController.
 */
package com.renbeto.tsviewer.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.renbeto.tsviewer.R
import com.renbeto.tsviewer.ui.theme.TSViewerTheme
import com.renbeto.tsviewer.viewmodels.AboutViewModel
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults

/**
 * The viewModel() default returns the AboutViewModel held by the nearest ViewModelStoreOwner, so
 * recompositions reuse one instance instead of creating a new one. The caller must supply the
 * NavController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun About(
    viewModel: AboutViewModel = viewModel(),
    navController: NavController,
) {
    // Everything is inside TSViewerTheme, so the MaterialTheme colors and typography read further
    // down come from the app theme.
    TSViewerTheme {
        // rememberTopAppBarState keeps the bar's collapse offset across recompositions; without it
        // the bar would snap back open on every recomposition.
        val topAppBarState = rememberTopAppBarState()
        // With enterAlways, the bar collapses while the content scrolls down and starts to
        // reappear as soon as scrolling goes up, without waiting for the list to reach its top.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

        // Zero insets stop the Scaffold from adding system-bar padding to the content, so
        // innerPadding only makes room for the top bar.
        val contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)

        // The nestedScroll modifier sends scroll events from the scrollable license list to
        // scrollBehavior; if it is removed, the bar stays fully expanded.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { TopAppBar(scrollBehavior, navController) },
            contentWindowInsets = contentWindowInsets,
            content = { innerPadding ->
                Box(Modifier.padding(innerPadding)) { MainLayout(viewModel) }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun MainLayout(viewModel: AboutViewModel) {
    // collectAsState subscribes to the uiState StateFlow, and each new state recomposes the
    // readers, so the version label shows the latest versionName.
    val aboutUiState by viewModel.uiState.collectAsState()
    // The colors are read here, in composable scope, because the drawWithCache lambda runs in draw
    // scope, where MaterialTheme cannot be read.
    val colorPrimary = MaterialTheme.colorScheme.primary
    val colorSecondary = MaterialTheme.colorScheme.secondary

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {

        // App Name
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    // The gradient brush is built inside drawWithCache, so it is created once per
                    // cache and reused on each redraw. It is rebuilt only when the layout size
                    // changes or the modifier is recreated.
                    val brush = Brush.horizontalGradient(listOf(colorPrimary, colorSecondary))
                    onDrawWithContent {
                        drawContent()
                        // The text is drawn first, then the rectangle with SrcAtop, so the
                        // gradient only paints pixels the glyphs already cover. The graphicsLayer
                        // alpha of 0.99f forces an offscreen layer, so the blend works against the
                        // text alone and not against the background behind it.
                        drawRect(brush  , blendMode = BlendMode.SrcAtop)
                    }
                },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium)

        // Chip group
        FlowRow(
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(dimensionResource(R.dimen.medium_padding))
                .fillMaxWidth(),
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // Version chip
            AssistChip(
                onClick = { viewModel.copyVersion() },
                label = {
                    Text(
                        text = stringResource(R.string.version)
                            .plus(": ").plus(aboutUiState.versionName)
                    )
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.small_padding)),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_version),
                        contentDescription = "Version",
                        modifier = Modifier
                            .size(AssistChipDefaults.IconSize),
                    )
                }
            )

            // Issue reporting chip
            AssistChip(
                onClick = { viewModel.openGithubIssues() },
                label = {
                    Text(text = stringResource(R.string.report_issue))
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.small_padding)),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_feedback),
                        contentDescription = "Feedback",
                        modifier = Modifier
                            .size(AssistChipDefaults.IconSize),
                    )
                }
            )

            // Bug reporting chip
            AssistChip(
                onClick = { viewModel.openGithubIssues() },
                label = {
                    Text(text = stringResource(R.string.report_bug))
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.small_padding)),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_bug),
                        contentDescription = "Bug",
                        modifier = Modifier
                            .size(AssistChipDefaults.IconSize),
                    )
                }
            )

            // Open Source chip
            AssistChip(
                onClick = { viewModel.openSource() },
                label = {
                    Text(text = stringResource(R.string.source_code))
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.small_padding)),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_code),
                        contentDescription = "Code",
                        modifier = Modifier
                            .size(AssistChipDefaults.IconSize),
                    )
                }
            )

            // Translation chip
            AssistChip(
                onClick = { viewModel.helpTranslate() },
                label = {
                    Text(text = stringResource(R.string.translation))
                },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.small_padding)),
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_translate),
                        contentDescription = "Translate",
                        modifier = Modifier
                            .size(AssistChipDefaults.IconSize),
                    )
                }
            )
        }

        // Licenses
        Text(modifier = Modifier.padding(dimensionResource(R.dimen.medium_padding)),
            text = stringResource(R.string.licenses),
            style = MaterialTheme.typography.titleMedium)
        // LibrariesContainer shows the app's bundled library and license list as a scrolling list
        // that fills the rest of the column. The libraryColors mapping takes its background, text
        // and badge colors from the app color scheme, so it follows the theme, including dark
        // mode.
        LibrariesContainer(
            Modifier
                .fillMaxSize(),
            colors = LibraryDefaults.libraryColors(
                backgroundColor = MaterialTheme.colorScheme.background,
                contentColor = MaterialTheme.colorScheme.onBackground,
                badgeBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
                badgeContentColor = MaterialTheme.colorScheme.onPrimaryContainer
            ))
    }
}

/**
 * This is a private composable that reuses the material3 name; the unqualified TopAppBar call in
 * About resolves to it, because the material3 version is not imported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopAppBar(scrollBehavior: TopAppBarScrollBehavior, navController: NavController) {
    // LargeTopAppBar shrinks its tall title area to a single-line bar as scrollBehavior reports
    // the collapse offset.
    LargeTopAppBar(
        title = { Text(text = stringResource(R.string.about)) },
        navigationIcon = {
            Box(contentAlignment = Alignment.Center, modifier = Modifier
                .size(dimensionResource(R.dimen.icon_button_size))
                .clickable(onClick = { navController.navigateUp() })) {
                // The wrapping Box is sized to icon_button_size and carries the click handler, so
                // the tap target is larger than the icon. navigateUp leaves this screen for the
                // previous destination on the back stack.
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "back"
                )
            }
        },
        scrollBehavior = scrollBehavior
    )
}
