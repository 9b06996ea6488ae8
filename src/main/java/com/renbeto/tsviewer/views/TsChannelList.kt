/*
 * Renders channels and their members as one flat lazy column of clickable cards. For each channel
 * in list order, it adds one item for the channel and then one item per member. The column
 * therefore reads channel, its members, then the next channel. Each item comes from a small
 * callable class that binds its channel or member to the click callback. Both kinds of row share
 * one private card layout and differ only in indent, text colour and font size.
 */
package com.renbeto.tsviewer.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.renbeto.tsviewer.R
import com.renbeto.tsviewer.data.TsChannel
import com.renbeto.tsviewer.data.TsClient

/** Each channel's name, followed by its members. */
@Composable
fun TsChannelList(
    channels: List<TsChannel>,
    onClickChannel: (TsChannel) -> Unit = TsChannelListNoOpChannelClick,
    onClickMember: (TsClient) -> Unit = TsChannelListNoOpMemberClick,
) {
    LazyColumn {
        channels.forEach { channel ->
            item { TsChannelListChannelItem(channel, onClickChannel)(this) }
            // A channel with no members adds no member rows, so only its own row shows.
            items(channel.members) { member ->
                TsChannelListMemberItem(member, onClickMember)(this)
            }
        }
    }
}

@Composable
fun ChannelView(name: String, onClick: () -> Unit = ChannelViewNoOpClick) {
    TsListRow(
        text = name,
        start = dimensionResource(R.dimen.medium_padding),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        onClick = onClick
    )
}

/** A member row is indented below its channel and drawn in the quieter text colour. */
@Composable
fun MemberView(member: TsClient, onClick: () -> Unit = MemberViewNoOpClick) {
    TsListRow(
        text = member.name,
        start = dimensionResource(R.dimen.icon_button_size),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 15.sp,
        onClick = onClick
    )
}

@Composable
private fun TsListRow(text: String, start: Dp, color: Color, fontSize: TextUnit, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .padding(
                start = start,
                top = dimensionResource(R.dimen.small_padding),
                end = dimensionResource(R.dimen.medium_padding),
            )
            .clickable(onClick = onClick)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.medium_padding)),
            color = color,
            fontSize = fontSize
        )
    }
}
