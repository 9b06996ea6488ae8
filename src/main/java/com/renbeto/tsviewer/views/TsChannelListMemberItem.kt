/*
 * A lazy list item that shows one member's row. A tap passes that bound member to the callback,
 * and the item scope is ignored.
 */
package com.renbeto.tsviewer.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renbeto.tsviewer.data.TsClient

internal class TsChannelListMemberItem(
    private val member: TsClient,
    private val onClickMember: (TsClient) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        MemberView(member, { onClickMember(member) })
    }
}
