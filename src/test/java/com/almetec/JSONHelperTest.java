/*
 * Checks JSONHelper.ToJSON for each game-services type. A null argument gives an empty object.
 * When an image Uri or a nested player is missing, its key is left out rather than written as
 * null.
 */
package com.almetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONHelperTest
{
    @Test
    public void NullGivesAnEmptyObject()
    {
        // Each null is cast so that Java picks the intended ToJSON overload; an uncast null would
        // be ambiguous.
        assertEquals("{}", JSONHelper.ToJSON((Achievement) null).toJSONString());
        assertEquals("{}", JSONHelper.ToJSON((SubmitScoreResult) null).toJSONString());
        assertEquals("{}", JSONHelper.ToJSON((Game) null).toJSONString());
        assertEquals("{}", JSONHelper.ToJSON((Player) null).toJSONString());
        assertEquals("{}", JSONHelper.ToJSON((LeaderboardScore) null).toJSONString());
        assertEquals("{}", JSONHelper.ToJSON((Leaderboard) null).toJSONString());
    }

    @Test
    public void AbsentImagesAndHoldersLeaveTheirKeysOut()
    {
        // The featured, hi-res and icon Uris are the three null arguments, so none of the three
        // path keys should appear.
        JSONObject tGame = JSONHelper.ToJSON(new Game(0, "app", "", "", "Quest", null, null, null, 0, "", "", false));
        assertEquals("Quest", tGame.get("displayName"));
        assertFalse(tGame.containsKey("featuredImagePath") || tGame.containsKey("hiResImagePath") || tGame.containsKey("iconImagePath"));

        JSONObject tPlayer = JSONHelper.ToJSON(new Player("p", "Pat", 0L, null, null));
        assertTrue(tPlayer.containsKey("playerId"));
        assertFalse(tPlayer.containsKey("hiResPath") || tPlayer.containsKey("iconPath"));

        // The last three arguments are null, and the two image path keys and the player key are
        // expected to be absent.
        JSONObject tAchievement = JSONHelper.ToJSON(new Achievement("a", "A", "", 0, 0, 0, null, 0, null, 0L, null, null, null));
        assertFalse(tAchievement.containsKey("revealedImagePath") || tAchievement.containsKey("unlockedImagePath") || tAchievement.containsKey("player"));

        assertFalse(JSONHelper.ToJSON(new Leaderboard("b", "B", 0, null)).containsKey("iconImagePath"));
        // The null last argument is the score holder, so the scoreHolder key is expected to be
        // missing.
        assertFalse(JSONHelper.ToJSON(new LeaderboardScore(1L, "1", 2L, "2", 3L, null)).containsKey("scoreHolder"));
    }
}
