package com.renbeto.tsviewer.views

import com.renbeto.tsviewer.data.TsClient

/** Default client click callback that does nothing. */
internal object TsChannelListTsChannelListClosure2 : (TsClient) -> Unit {
    override fun invoke(p1: TsClient) {}
}
