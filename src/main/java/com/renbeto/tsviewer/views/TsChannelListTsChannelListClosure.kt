package com.renbeto.tsviewer.views

import com.renbeto.tsviewer.data.TsChannel

/** Default channel click callback that does nothing. */
internal object TsChannelListTsChannelListClosure : (TsChannel) -> Unit {
    override fun invoke(p1: TsChannel) {}
}
