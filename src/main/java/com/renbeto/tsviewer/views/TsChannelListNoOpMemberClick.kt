package com.renbeto.tsviewer.views

import com.renbeto.tsviewer.data.TsClient

/** Default client click callback that does nothing. */
internal object TsChannelListNoOpMemberClick : (TsClient) -> Unit {
    override fun invoke(member: TsClient) {}
}
