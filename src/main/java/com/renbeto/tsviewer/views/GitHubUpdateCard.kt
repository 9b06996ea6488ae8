/*
 * Renders a release update card with a title, a Download button and an expand button, plus a
 * description that animates in below when expanded. The expanded flag lives in remembered Compose
 * state. Each composition derives the current arrow icon from that flag into a reference shared by
 * the toggle handler and the icon content, and the same flag drives the description's visibility.
 * Download clicks go straight to the caller's callback.
 */
package com.renbeto.tsviewer.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renbeto.tsviewer.R
import java.util.concurrent.atomic.AtomicReference

@Composable
fun GitHubUpdateCard(title: String, description: String, onClickDownload: () -> Unit) {
    // Remembered so the flag survives recompositions; it starts false, so the description is
    // hidden and the expand-more icon shows first.
    val showDescription: MutableState<Boolean> = remember { mutableStateOf(false) }
    val iconExpandMore = painterResource(R.drawable.ic_expand_more)
    // The shared icon reference built below is not remembered, so every recomposition creates a
    // new one from the current flag: a true flag gives expand-less and a false flag gives
    // expand-more.
    val iconExpandLess = painterResource(R.drawable.ic_expand_less)
    // Shared with the expand button and its icon content
    val iconShowDescription = AtomicReference<Painter?>(if (showDescription.value) iconExpandLess else iconExpandMore)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.medium_padding))
        ,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This weight of 2 matches the button box's weight of 2, so the title and the
                // buttons split the row width evenly.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.medium_padding))
                        .weight(2f)
                )

                // CenterEnd pushes the Download and expand buttons to the right edge of their half
                // of the row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.medium_padding))
                        .weight(2f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                    ) {
                        Button(
                            onClick = { onClickDownload() },
                        ) {
                            Text("Download")
                        }
                        // The click handler is rebuilt each composition from the state and both
                        // painters, since painterResource cannot run inside a non-composable
                        // onClick. The icon helper's returned content is invoked at once to emit
                        // the icon.
                        IconButton(
                            onClick = GitHubUpdateCardToggleDescription(
                                showDescription,
                                iconShowDescription,
                                iconExpandLess,
                                iconExpandMore
                            ),
                            content = { GitHubUpdateCardExpandIcon(iconShowDescription)() }
                        )
                    }
                }

            }

            // Reading the flag here makes this composition react to changes, so flipping it
            // animates the description in or out. The helper's result is called with the
            // AnimatedVisibility scope as its receiver.
            AnimatedVisibility(
                visible = showDescription.value,
                content = { GitHubUpdateCardDescription(description)(this) }
            )
        }
    }
}
