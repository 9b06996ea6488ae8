/*
 * Draws one tappable settings-style row. The row is a card with an optional icon on the left and a
 * title, with an optional summary line under it. Tapping the card calls the caller's onClick. The
 * preview stacks one row without a summary and one with a summary.
 */
package com.renbeto.eventtool.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbeto.tsviewer.R

@Composable
fun DefaultPreference(
    modifier: Modifier = Modifier,
    title: String,
    icon: Painter? = null,
    summary: String? = null,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // The card has start, top and end padding but no bottom padding, so stacked rows are
        // spaced only by each row's top padding. The padding comes before clickable, so the padded
        // margin does not respond to taps.
        Card(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.medium_padding),
                    top = dimensionResource(R.dimen.small_padding),
                    end = dimensionResource(R.dimen.medium_padding),
                    bottom = 0.dp,
                )
                .clickable(
                    onClick = onClick,
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.small_padding)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no icon, the text column is the only weighted child and takes the whole row
                // width.
                icon?.let {
                    // The icon box has weight 1 and the text column has weight 6, so the row's
                    // width is split between them in a 1:6 ratio.
                    Box(
                        Modifier
                            .size(dimensionResource(R.dimen.icon_button_size))
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(painter = it, contentDescription = "")
                    }
                }
                Column(
                    Modifier.weight(6.0f, true),
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                    )
                    // A null or empty summary adds no second line, so the title sits alone in the
                    // vertically centred column.
                    summary?.let {
                        if (summary.isNotEmpty()) {
                            Text(
                                text = summary,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both preview rows use the same icon, so the only difference between them is the summary
        // line.
        DefaultPreference(
            title = "title",
            icon = painterResource(R.drawable.ic_settings),
            onClick = DefaultPreferencePreviewOnClick,
        )
        DefaultPreference(
            title = "title",
            icon = painterResource(R.drawable.ic_settings),
            summary = "summary",
            onClick = DefaultPreferenceWithSummaryPreviewOnClick,
        )
    }
}
