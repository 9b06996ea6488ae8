/*
 * Checks that the channel list lays out each channel followed by its members, and that taps hand
 * the matching channel or member to the callbacks.
 */
package com.renbeto.tsviewer.views

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renbeto.tsviewer.data.TsChannel
import com.renbeto.tsviewer.data.TsClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TsChannelListTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsChannelsWithTheirMembersAndHandsOnTappedItems() {
        val lobby = TsChannel("Lobby", listOf(TsClient("alice"), TsClient("bob")))
        val games = TsChannel("Games", listOf(TsClient("carol")))
        val channels = mutableListOf<TsChannel>()
        val members = mutableListOf<TsClient>()
        rule.setContent { TsChannelList(listOf(lobby, games), { channels += it }, { members += it }) }

        val tops = listOf("Lobby", "alice", "bob", "Games", "carol")
            .map { rule.onNodeWithText(it).getUnclippedBoundsInRoot().top }
        // The tops are already sorted, so rows appear in the order Lobby, alice, bob, Games,
        // carol.
        assertEquals(tops.sorted(), tops)

        rule.onNodeWithText("Games").performClick()
        rule.onNodeWithText("bob").performClick()
        assertEquals(listOf(games), channels)
        // Data class equality lets a new TsClient named "bob" match the member that was tapped.
        assertEquals(listOf(TsClient("bob")), members)
    }
}
