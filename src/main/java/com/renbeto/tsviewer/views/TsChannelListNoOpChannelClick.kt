package com.renbeto.tsviewer.views

import com.renbeto.tsviewer.data.TsChannel

/** Default channel click callback that does nothing. */
internal object TsChannelListNoOpChannelClick : (TsChannel) -> Unit {
    override fun invoke(channel: TsChannel) {}
}
