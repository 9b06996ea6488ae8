/*
 * A lazy list item that shows one channel's row. A tap hands that bound channel to the callback,
 * and the item scope is ignored.
 */
package com.renbeto.tsviewer.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renbeto.tsviewer.data.TsChannel

internal class TsChannelListChannelItem(
    private val channel: TsChannel,
    private val onClickChannel: (TsChannel) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ChannelView(
            channel.name,
            { onClickChannel(channel) },
        )
    }
}
