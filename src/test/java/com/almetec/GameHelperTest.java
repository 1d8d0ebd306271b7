/*
 * Tests GameHelper with the UnityHelper singleton as its listener. The stub GamesClient decides
 * whether sign-in succeeds from its static signed-in player. TestHost reads back what was sent to
 * Unity's games manager. Because the client's player and the score buffer list are static, these
 * tests set or compare state relative to what earlier tests left behind instead of assuming a
 * fresh start.
 */
package com.almetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest
{
    private Activity m_Activity;

    @Before
    public void SetUp()
    {
        // TestHost makes a new activity the current one and clears the recorded messages, so
        // LastMessage only sees what this test sends.
        m_Activity = TestHost.StartActivity();
    }

    /**
     * Setup makes the new helper GameHelper.mInstance and routes its sign-in results to
     * UnityHelper.
     */
    private GameHelper StartGameHelper()
    {
        GameHelper tHelper = new GameHelper(m_Activity);
        tHelper.Setup(UnityHelper.GetInstance());
        return tHelper;
    }

    @Test
    public void SignInCachesThePlayersImageThenSignOut() throws Exception
    {
        // This must happen before SignIn, because connect() only succeeds while a static player is
        // set; WritePng gives the player an icon Uri that can actually be read.
        GamesClient.setSignedInPlayer(new Player("signedIn", "Ann", 1L, TestHost.WritePng("signedIn"), null));
        GameHelper tHelper = StartGameHelper();
        tHelper.SignIn();
        // The success message carries an empty string as its payload.
        assertEquals("", TestHost.LastMessage("SignInSucceeded"));

        // No players load is sent first, so the test expects sign-in alone to make this player's
        // icon loadable and saved.
        UnityHelper.GetInstance().DoLoadPlayerImage("signedIn", false);
        assertEquals("signedIn", TestHost.LastJSON("PlayerImageLoadSucceeded").get("playerId"));
        assertTrue(new File(m_Activity.getFilesDir(), "GPG_ICON_signedIn.png").length() > 0);

        tHelper.SignOut();
        assertEquals("", TestHost.LastMessage("SignedOut"));
        // The client is read back through the static instance, which Setup pointed at tHelper.
        assertFalse(GameHelper.mInstance.mGamesClient.isConnected());
    }

    @Test
    public void SignInWithNobodyFails()
    {
        // An earlier test may have left a player set, so it is cleared explicitly here to force
        // the failure path.
        GamesClient.setSignedInPlayer(null);
        StartGameHelper().SignIn();
        assertEquals("", TestHost.LastMessage("SignInFailed"));
        // A null result means the message was never sent after SetUp cleared the record.
        assertNull(TestHost.LastMessage("SignInSucceeded"));
    }

    @Test
    public void LeaderboardScoresKeepTheirBufferUnderTheSentIndex()
    {
        LeaderboardBuffer tBoards = new LeaderboardBuffer(Arrays.asList(new Leaderboard("board", "Best", 1, null)));
        LeaderboardScoreBuffer tFirst = new LeaderboardScoreBuffer(Arrays.asList(
                new LeaderboardScore(1L, "1st", 900L, "900", 5L, new Player("p", "Pat", 0L, null, null))));
        LeaderboardScoreBuffer tSecond = new LeaderboardScoreBuffer(Collections.<LeaderboardScore>emptyList());

        // Status code 0 is passed for each call; the index sent to Unity is read back from the
        // message.
        UnityHelper.GetInstance().onLeaderboardScoresLoaded(0, tBoards, tFirst);
        JSONObject tJSON = TestHost.LastJSON("LeaderboardScoresLoaded");
        int tFirstIndex = ((Number) tJSON.get("scoreBufferIndex")).intValue();
        assertEquals("board", ((JSONObject) ((JSONArray) tJSON.get("leaderboards")).get(0)).get("leaderboardId"));
        JSONObject tScore = (JSONObject) ((JSONArray) tJSON.get("scores")).get(0);
        assertEquals(900L, tScore.get("rawScore"));
        assertEquals("Pat", ((JSONObject) tScore.get("scoreHolder")).get("displayName"));

        UnityHelper.GetInstance().onLeaderboardScoresLoaded(0, tBoards, tSecond);
        int tSecondIndex = ((Number) TestHost.LastJSON("LeaderboardScoresLoaded").get("scoreBufferIndex")).intValue();

        // The buffer list is static and survives earlier tests, so only consecutive indices are
        // checked, not a first index of 0.
        assertEquals(tFirstIndex + 1, tSecondIndex);
        // The same buffer objects, not copies, come back under the indices that were sent.
        assertSame(tFirst, GameHelper.GetLeaderboardScoreBuffer(tFirstIndex));
        assertSame(tSecond, GameHelper.GetLeaderboardScoreBuffer(tSecondIndex));
    }
}
