/*
 * Calls UnityHelper's game-services callbacks directly and reads back, through TestHost, the JSON
 * each one sends to Unity. The tests cover games, players and saving their images, leaderboards,
 * score submissions, achievements, cloud saves written into the activity's files folder, and room
 * callbacks that only log. The helper is a singleton, so players loaded in one test stay known in
 * later ones; each test therefore uses its own player ids and file names. json-simple parses whole
 * numbers as Long, which is why numbers are compared with an L suffix.
 */
package com.almetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityHelperTest
{
    private Activity m_Activity;
    /**
     * This is the same singleton that GameHelperTest uses, and its state is kept between tests.
     */
    private UnityHelper m_Helper = UnityHelper.GetInstance();

    @Before
    public void SetUp()
    {
        // Each test gets a new activity, so files are written to that activity's own folder, and
        // the record of messages is cleared.
        m_Activity = TestHost.StartActivity();
    }

    /**
     * Returns the first object in the JSON array under the key; a missing key or an empty array
     * throws instead of returning null.
     */
    private static JSONObject First(JSONObject a_JSON, String a_Key)
    {
        return (JSONObject) ((JSONArray) a_JSON.get(a_Key)).get(0);
    }

    private byte[] ReadFile(String a_Name) throws Exception
    {
        return Files.readAllBytes(new File(m_Activity.getFilesDir(), a_Name).toPath());
    }

    @Test
    public void GamesLoaded()
    {
        Game tGame = new Game(3, "app", "About", "Dev", "Quest", null, null, Uri.parse("http://img/icon.png"), 2, "Action", "Puzzle", true);
        m_Helper.onGamesLoaded(0, new GameBuffer(Arrays.asList(tGame)));

        JSONObject tJSON = TestHost.LastJSON("GamesLoaded");
        assertEquals(0L, tJSON.get("statusCode"));
        JSONObject tGameJSON = First(tJSON, "games");
        assertEquals("Quest", tGameJSON.get("displayName"));
        assertEquals("/icon.png", tGameJSON.get("iconImagePath"));
        assertEquals(true, tGameJSON.get("isPlayEnabled"));
    }

    @Test
    public void PlayersLoadedCachesTheirImageUris()
    {
        Player tPlayer = new Player("noPicture", "Bo", 7L, null, null);
        m_Helper.onPlayersLoaded(0, new PlayerBuffer(Arrays.asList(tPlayer)));

        assertEquals("Bo", First(TestHost.LastJSON("PlayersLoaded"), "players").get("displayName"));
        // Asking for the hi-res image of a player with no images fails with the no-picture
        // message.
        m_Helper.DoLoadPlayerImage("noPicture", true);
        assertEquals("Player has not set a profile picture.", TestHost.LastJSON("PlayerImageLoadFailed").get("errorMessage"));
    }

    @Test
    public void PlayerImageIsSavedAsPngOrFails() throws Exception
    {
        Player tPlayer = new Player("withIcon", "Cy", 7L, TestHost.WritePng("withIcon"), null);
        m_Helper.onPlayersLoaded(0, new PlayerBuffer(Arrays.asList(tPlayer)));

        // The icon (isHiRes false) is saved into the files folder as GPG_ICON_ followed by the
        // player id and .png.
        m_Helper.DoLoadPlayerImage("withIcon", false);
        JSONObject tJSON = TestHost.LastJSON("PlayerImageLoadSucceeded");
        assertEquals("withIcon", tJSON.get("playerId"));
        assertEquals(false, tJSON.get("isHiRes"));
        byte[] tPng = ReadFile("GPG_ICON_withIcon.png");
        // The first four bytes must be the standard PNG signature, showing that the image was
        // encoded again as PNG.
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(tPng, 4));

        // This player has an icon but no hi-res image, so asking for hi-res gets the same
        // no-picture failure.
        m_Helper.DoLoadPlayerImage("withIcon", true);
        assertEquals("Player has not set a profile picture.", TestHost.LastJSON("PlayerImageLoadFailed").get("errorMessage"));
        // An id that no players load has reported fails with a different message.
        m_Helper.DoLoadPlayerImage("neverLoaded", false);
        assertTrue(((String) TestHost.LastJSON("PlayerImageLoadFailed").get("errorMessage")).contains("has not been loaded yet"));

        // The Uri names a file that was never written, so the image cannot be read and the failure
        // message carries the player id.
        Player tGone = new Player("iconGone", "Di", 7L, Uri.fromFile(new File(m_Activity.getCacheDir(), "gone.png")), null);
        m_Helper.onPlayersLoaded(0, new PlayerBuffer(Arrays.asList(tGone)));
        m_Helper.DoLoadPlayerImage("iconGone", false);
        assertEquals("iconGone", TestHost.LastJSON("PlayerImageLoadFailed").get("playerId"));
    }

    @Test
    public void LeaderboardMetadataLoaded()
    {
        m_Helper.onLeaderboardMetadataLoaded(0, new LeaderboardBuffer(Arrays.asList(new Leaderboard("board", "Best", 0, null))));
        assertEquals("Best", First(TestHost.LastJSON("LeaderboardMetadataLoaded"), "leaderboards").get("displayName"));
    }

    @Test
    public void ScoreSubmittedListsOnlyTheSpansWithAResult()
    {
        SubmitScoreResult.Result tDaily = new SubmitScoreResult.Result(50L, "50", true);
        SubmitScoreResult.Result tAllTime = new SubmitScoreResult.Result(80L, "80", false);
        // The array index is the time span: the result at index 0 is kept, index 1 is null, and
        // the result at index 2 is kept.
        m_Helper.onScoreSubmitted(0, new SubmitScoreResult(0, "board", "me", new SubmitScoreResult.Result[] { tDaily, null, tAllTime }));

        JSONObject tResult = (JSONObject) TestHost.LastJSON("ScoreSubmitted").get("result");
        assertEquals("board", tResult.get("leaderboardId"));
        JSONArray tSpans = (JSONArray) tResult.get("scoreResultsCollection");
        // The null entry is skipped, so two spans remain, and each keeps its array position as its
        // timeSpan: 0, then 2.
        assertEquals(2, tSpans.size());
        assertEquals(0L, ((JSONObject) tSpans.get(0)).get("timeSpan"));
        assertEquals(2L, ((JSONObject) tSpans.get(1)).get("timeSpan"));
        assertEquals("80", ((JSONObject) ((JSONObject) tSpans.get(1)).get("result")).get("formattedScore"));
    }

    @Test
    public void AchievementUpdated()
    {
        m_Helper.onAchievementUpdated(0, "ach");
        assertEquals("ach", TestHost.LastJSON("AchievementUpdated").get("achievementId"));
    }

    @Test
    public void AchievementsLoadedGiveStepsOnlyForIncrementalOnes()
    {
        // Only this one is of TYPE_INCREMENTAL, so only its step counts are expected in the JSON.
        Achievement tIncremental = new Achievement("inc", "Runner", "Run", Achievement.TYPE_INCREMENTAL, 1, 3, "3", 10, "10", 9L, null, null, null);
        Achievement tStandard = new Achievement("std", "Winner", "Win", 0, 0, 0, null, 0, null, 9L, null, null, null);
        m_Helper.onAchievementsLoaded(0, new AchievementBuffer(Arrays.asList(tIncremental, tStandard)));

        JSONArray tAchievements = (JSONArray) TestHost.LastJSON("AchievementsLoaded").get("achievements");
        assertEquals(10L, ((JSONObject) tAchievements.get(0)).get("totalSteps"));
        assertEquals("Winner", ((JSONObject) tAchievements.get(1)).get("name"));
        // The standard achievement gets no step keys at all.
        assertFalse(((JSONObject) tAchievements.get(1)).containsKey("currentSteps"));
    }

    @Test
    public void CloudSaveLoadedIsWrittenOrFails() throws Exception
    {
        // Status 0 for slot 2 writes the bytes to GPG_CloudSave_2 and reports that slot.
        m_Helper.onStateLoaded(0, 2, new byte[] { 1, 2, 3 });
        assertEquals(2L, TestHost.LastJSON("CloudLoadSucceeded").get("saveSlotIndex"));
        assertArrayEquals(new byte[] { 1, 2, 3 }, ReadFile("GPG_CloudSave_2"));

        // A nonzero status is reported back with the failure, and nothing is written for slot 3.
        m_Helper.onStateLoaded(7, 3, new byte[] { 4 });
        assertEquals(7L, TestHost.LastJSON("CloudLoadFailed").get("statusCode"));
        assertFalse(new File(m_Activity.getFilesDir(), "GPG_CloudSave_3").exists());

        // A folder already occupying the slot's file name makes the write fail, and the failure
        // names slot 4.
        new File(m_Activity.getFilesDir(), "GPG_CloudSave_4").mkdir();
        m_Helper.onStateLoaded(0, 4, new byte[] { 8 });
        assertEquals(4L, TestHost.LastJSON("CloudLoadFailed").get("saveSlotIndex"));
    }

    @Test
    public void CloudSaveConflictKeepsBothCopiesOrFails() throws Exception
    {
        // On a conflict both copies are kept, in files named from the key and the version with
        // _local and _server endings.
        m_Helper.onStateConflict(1, "v7", new byte[] { 5 }, new byte[] { 6 });
        assertEquals("v7", TestHost.LastJSON("CloudStateConflict").get("resolvedVersion"));
        assertArrayEquals(new byte[] { 5 }, ReadFile("GPG_CloudSave_Conflict_1_v7_local"));
        assertArrayEquals(new byte[] { 6 }, ReadFile("GPG_CloudSave_Conflict_1_v7_server"));

        // A folder at the local copy's name makes saving fail, and the failure carries the version
        // v8.
        new File(m_Activity.getFilesDir(), "GPG_CloudSave_Conflict_1_v8_local").mkdir();
        m_Helper.onStateConflict(1, "v8", new byte[] { 5 }, new byte[] { 6 });
        assertEquals("v8", TestHost.LastJSON("CloudLoadFailed").get("resolvedVersion"));
    }

    @Test
    public void RoomUpdatesAreLogged()
    {
        // The log is cleared so that the count covers only these four calls.
        ShadowLog.clear();
        Room tRoom = new Room();
        m_Helper.onJoinedRoom(0, tRoom);
        m_Helper.onLeftRoom(0, "room1");
        m_Helper.onRoomConnected(0, tRoom);
        m_Helper.onRoomCreated(0, tRoom);

        List<ShadowLog.LogItem> tLogs = ShadowLog.getLogsForTag("BFS_GooglePlayGameServices");
        // Each callback writes one line under this tag, in the order the callbacks were called.
        assertEquals(4, tLogs.size());
        assertTrue(tLogs.get(1).msg.startsWith("On Left Room with statusCode = [0], roomId = [room1]"));
        assertTrue(tLogs.get(3).msg.startsWith("On Room Created"));
    }
}
