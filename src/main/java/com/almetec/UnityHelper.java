/*
 * Bridges Google Play game services callbacks to a Unity game. Each listener callback turns its
 * status and buffers into a JSON string and passes it to the "GoogleGamesManager" Unity object,
 * using the event's name as the Unity method name. Whenever players load or sign-in succeeds,
 * their image URIs are cached in static maps keyed by player ID, next to lists of players seen
 * without an image. DoLoadPlayerImage reads those caches, so player data must be loaded before an
 * image is requested. Loaded images, cloud save data and save conflicts are written to app-private
 * files, and Unity only receives a notice naming what was saved.
 */
package com.almetec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.appstate.OnStateLoadedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.OnGamesLoadedListener;
import com.google.android.gms.games.OnPlayersLoadedListener;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.OnLeaderboardMetadataLoadedListener;
import com.google.android.gms.games.leaderboard.OnLeaderboardScoresLoadedListener;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.OnInvitationsLoadedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A single object implements every listener, so the instance from GetInstance can be handed to
 * each service call. The connection, invitation and connection-failure callbacks have empty bodies
 * and raise nothing in Unity.
 */
public class UnityHelper implements OnScoreSubmittedListener, OnPlayersLoadedListener,
        OnLeaderboardScoresLoadedListener, OnAchievementUpdatedListener, RoomUpdateListener,
        OnAchievementsLoadedListener, OnGamesLoadedListener, GameHelper.GameHelperListener, OnInvitationReceivedListener,
        OnInvitationsLoadedListener, OnLeaderboardMetadataLoadedListener, GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener, ImageManager.OnImageLoadedListener, OnStateLoadedListener
{
    private static final String LOG_TAG = "BFS_GooglePlayGameServices";

    /**
     * Created lazily by GetInstance; the image caches below are static, so they do not belong to
     * any one instance.
     */
    private static UnityHelper mInstance = null;

    /**
     * Name of the Unity GameObject that receives every message sent from this class; messages only
     * arrive if a scene object has exactly this name.
     */
    private static final String GAME_OBJECT_NAME = "GoogleGamesManager";
    /**
     * Built from the current Unity activity on first use by GetImageManager and reused afterwards.
     */
    private static ImageManager m_ImageManager = null;

    /**
     * Player IDs whose latest Player record had no icon URI, each listed once; lets
     * DoLoadPlayerImage tell a player without a picture apart from one not loaded yet.
     */
    private static List<String> m_PlayerIconImageMissingUri = new ArrayList<String>();
    /**
     * Player IDs whose latest Player record had no hi-res URI, each listed once, used like the
     * icon list.
     */
    private static List<String> m_PlayerHiResImageMissingUri = new ArrayList<String>();
    /**
     * Icon URI per player ID. It is replaced when a newer record brings a non-null URI and is not
     * removed when a later record has none.
     */
    private static Map<String, Uri> m_PlayerIconImageUriDictionary = new HashMap<String, Uri>();
    /**
     * Hi-res URI per player ID, updated under the same rules as the icon map.
     */
    private static Map<String, Uri> m_PlayerHiResImageUriDictionary = new HashMap<String, Uri>();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UnityHelper GetInstance()
    {
        if (mInstance == null)
        {
            mInstance = new UnityHelper();
        }

        return mInstance;
    }

    private static ImageManager GetImageManager() {
        if (m_ImageManager == null)
        {
            m_ImageManager = ImageManager.create(UnityPlayer.currentActivity);
        }
        return m_ImageManager;
    }

    /**
     * Every event in this class goes out through here; a null message becomes an empty string, so
     * Unity handlers always receive a string.
     */
    public static void UnitySendMessage(String a_MethodName, String a_Message)
    {
        UnityPlayer.UnitySendMessage(GAME_OBJECT_NAME, a_MethodName, (a_Message == null) ? "" : a_Message);
    }

    public static void Log(String a_Message)
    {
        Log.i(LOG_TAG, a_Message);
    }

    public static void LogWarning(String a_Message)
    {
        Log.w(LOG_TAG, a_Message);
    }

    public static void LogError(String a_Message)
    {
        Log.e(LOG_TAG, a_Message);
    }

    public void onSignInFailed()
    {
        UnitySendMessage("SignInFailed", null);
    }

    /**
     * The current player's image URIs are cached before Unity hears of the sign-in, so an image
     * request made from the SignInSucceeded handler can find them. Caching is skipped when there
     * is no connected client, but the success message is still sent.
     */
    public void onSignInSucceeded()
    {
        if (GameHelper.mInstance != null && GameHelper.mInstance.mGamesClient != null && GameHelper.mInstance.mGamesClient.isConnected())
        {
            Player currentPlayer = GameHelper.mInstance.mGamesClient.getCurrentPlayer();
            UpdatePlayerImageUri(currentPlayer);
        }

        UnitySendMessage("SignInSucceeded", null);
    }

    public void onSignedOut() {
        UnitySendMessage("SignedOut", null);
    }

    /**
     * Copies each game out of the buffer, then serializes them as {"statusCode", "games"} and
     * sends GamesLoaded. For a buffer of 2 games, "games" holds 2 entries in buffer order. The
     * buffer is closed last, after every entry has been serialized.
     */
    public void onGamesLoaded(int a_StatusCode, GameBuffer a_GameBuffer)
    {
        List<Game> games = new ArrayList<Game>();
        int gameCount = a_GameBuffer.getCount();
        int i;

        for(i = 0; i < gameCount; i++)
        {
            Game game = a_GameBuffer.get(i);
            games.add(game);
        }

        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);
        JSONArray gamesArray = new JSONArray();
        for(i = 0; i < gameCount; i++)
        {
            gamesArray.add(JSONHelper.ToJSON(games.get(i)));
        }
        obj.put("games", gamesArray);

        String jsonString = obj.toJSONString();
        UnitySendMessage("GamesLoaded", jsonString);
        a_GameBuffer.close();
    }

    /**
     * Works like onGamesLoaded, but also caches each player's image URIs while copying. A later
     * DoLoadPlayerImage for any of these players can then find the URI or know the image is
     * absent.
     */
    public void onPlayersLoaded(int a_StatusCode, PlayerBuffer a_PlayerBuffer)
    {
        List<Player> players = new ArrayList<Player>();
        int playerCount = a_PlayerBuffer.getCount();
        int i;

        for(i = 0; i < playerCount; i++)
        {
            Player player = a_PlayerBuffer.get(i);
            UpdatePlayerImageUri(player);
            players.add(player);
        }

        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);
        JSONArray playersArray = new JSONArray();
        for(i = 0; i < playerCount; i++)
        {
            playersArray.add(JSONHelper.ToJSON(players.get(i)));
        }
        obj.put("players", playersArray);

        String jsonString = obj.toJSONString();
        UnitySendMessage("PlayersLoaded", jsonString);
        a_PlayerBuffer.close();
    }

    /**
     * Handles each image size separately. A null URI adds the player ID to that size's missing
     * list unless it is already there. A non-null URI removes the ID from that list and stores the
     * URI. Example: player "p1" with an icon URI but no hi-res URI ends up in
     * m_PlayerIconImageUriDictionary and m_PlayerHiResImageMissingUri. A null player changes
     * nothing.
     */
    private void UpdatePlayerImageUri(Player a_Player)
    {
        if(a_Player != null){
            Uri hiResUri = a_Player.getHiResImageUri();
            Uri iconUri = a_Player.getIconImageUri();
            
            if (hiResUri == null)
            {
                if (!m_PlayerHiResImageMissingUri.contains(a_Player.getPlayerId()))
                {
                    m_PlayerHiResImageMissingUri.add(a_Player.getPlayerId());
                }
            }
            else
            {
                if (m_PlayerHiResImageMissingUri.contains(a_Player.getPlayerId()))
                {
                    m_PlayerHiResImageMissingUri.remove(a_Player.getPlayerId());
                }

                m_PlayerHiResImageUriDictionary.put(a_Player.getPlayerId(), hiResUri);
            }

            if (iconUri == null)
            {
                if (!m_PlayerIconImageMissingUri.contains(a_Player.getPlayerId()))
                {
                    m_PlayerIconImageMissingUri.add(a_Player.getPlayerId());
                }
            }
            else
            {
                if (m_PlayerIconImageMissingUri.contains(a_Player.getPlayerId()))
                {
                    m_PlayerIconImageMissingUri.remove(a_Player.getPlayerId());
                }
                    
                m_PlayerIconImageUriDictionary.put(a_Player.getPlayerId(), iconUri);
            }                
        }
    }

    /**
     * Finds which player and size the URI belongs to. The hi-res map is scanned first and then the
     * icon map, the first matching entry wins, and isHiRes is set only by a hi-res match. A URI
     * found in neither map is only logged, and Unity gets no message for it.
     */
    public void onImageLoaded(Uri a_Uri, Drawable a_Drawable)
    {
        String playerId = null;
        boolean isHiRes = false;

        for (Map.Entry<String, Uri> entry : m_PlayerHiResImageUriDictionary.entrySet())
        {
            if (entry.getValue() == a_Uri)
            {
                playerId = entry.getKey();
                isHiRes = true;
                break;
            }
        }

        if (playerId == null)
        {
            for (Map.Entry<String, Uri> entry : m_PlayerIconImageUriDictionary.entrySet())
            {
                if (entry.getValue() == a_Uri)
                {
                    playerId = entry.getKey();
                    break;
                }
            }
        }

        if (playerId == null)
        {
            LogError("Player ID could not be found for uri [" + a_Uri + "].");
        }
        else
        {
            // A null drawable gives a null bitmap here, which SendImageToUnity reports to Unity as
            // a failed load.
            Bitmap bitmap = DrawableToBitmap(a_Drawable);

            SendImageToUnity(playerId, isHiRes, bitmap);
        }
    }    

    /**
     * A BitmapDrawable's own bitmap is returned without copying; any other drawable is drawn onto
     * a new ARGB_8888 bitmap of its intrinsic size. A null drawable, from a failed load, gives null.
     */
    private static Bitmap DrawableToBitmap(Drawable a_Drawable)
    {
        Bitmap bitmap = null;

        if (a_Drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)a_Drawable).getBitmap();
        } else if (a_Drawable != null) {
            bitmap = Bitmap.createBitmap(a_Drawable.getIntrinsicWidth(), a_Drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            a_Drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            a_Drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Encodes the bitmap as PNG and saves it under a name built from size and player ID, then
     * tells Unity which player and size succeeded. Unity gets no image bytes, so it must rebuild
     * the file name itself.
     */
    private static void SendImageToUnity(String a_PlayerId, boolean a_IsHiRes, Bitmap a_Bitmap)
    {
        if (a_PlayerId == null || a_Bitmap == null)
        {
            SendImageFailedToUnity(a_PlayerId, "Player ID or Bitmap is null");
        }
        else
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            a_Bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            // For player "p1" and a hi-res image this gives "GPG_HIRES_p1.png". Loading the same
            // player and size again overwrites that file.
            String filename = "GPG_" + (a_IsHiRes ? "HIRES" : "ICON") + "_" + a_PlayerId + ".png";
       
            // A failed write sends PlayerImageLoadFailed in place of PlayerImageLoadSucceeded.
            try (FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(filename, Context.MODE_PRIVATE))
            {
                fos.write(byteArray);
            }
            catch(Exception ex)
            {
                LogError("Exception saving file to [" + filename + "] - error is:\n" + ex.toString());
                SendImageFailedToUnity(a_PlayerId, ex.toString());
                return;
            }

            JSONObject obj = new JSONObject();
            obj.put("playerId", a_PlayerId);
            obj.put("isHiRes", a_IsHiRes);

            String jsonString = obj.toJSONString();
            UnitySendMessage("PlayerImageLoadSucceeded", jsonString);
        }
    }    

    /**
     * Sends PlayerImageLoadFailed with {"playerId", "errorMessage"}; the player ID may be null
     * when the call comes from SendImageToUnity.
     */
    private static void SendImageFailedToUnity(String a_PlayerId, String a_Error){
        JSONObject obj = new JSONObject();
        obj.put("playerId", a_PlayerId);
        obj.put("errorMessage", a_Error);

        String jsonString = obj.toJSONString();
        UnitySendMessage("PlayerImageLoadFailed", jsonString);  
    }

    /**
     * Looks up the cached URI for the requested size only; the other size's cache is never used as
     * a fallback.
     */
    public void DoLoadPlayerImage(final String a_PlayerId, final boolean a_HiResImage)
    {
        Uri uri = null;

        if (a_HiResImage)
        {
            if (m_PlayerHiResImageUriDictionary.containsKey(a_PlayerId))
            {
                uri = m_PlayerHiResImageUriDictionary.get(a_PlayerId);
            }
        }
        else
        {
            if (m_PlayerIconImageUriDictionary.containsKey(a_PlayerId))
            {
                uri = m_PlayerIconImageUriDictionary.get(a_PlayerId);
            }
        }

        // With no URI, the missing list decides which failure message Unity gets. An ID in the
        // list means the player has no picture; an ID not in it means the player was never loaded.
        if (uri == null)
        {
            boolean playerHasNoImage = false;
            if (a_HiResImage)
            {
                if (m_PlayerHiResImageMissingUri.contains(a_PlayerId))
                {
                    playerHasNoImage = true;
                }
            }
            else
            {
                if (m_PlayerIconImageMissingUri.contains(a_PlayerId))
                {
                    playerHasNoImage = true;
                }
            }

            if (playerHasNoImage)
            {
                SendImageFailedToUnity(a_PlayerId, "Player has not set a profile picture.");
            }
            else
            {
                SendImageFailedToUnity(a_PlayerId, "Player data has not been loaded yet. Load their player data before requesting their image.");
            }
        }
        else
        {
            // Loading is asynchronous; the result comes back through onImageLoaded on this same
            // instance, which matches the URI back to the player.
            GetImageManager().loadImage(this, uri);
        }
    }

    /**
     * Copies leaderboards and scores out of their buffers, then sends {"statusCode",
     * "leaderboards", "scores", "scoreBufferIndex"} as LeaderboardScoresLoaded. Only the
     * leaderboard buffer is closed at the end.
     */
    public void onLeaderboardScoresLoaded(int a_StatusCode, LeaderboardBuffer a_LeaderboardBuffer, LeaderboardScoreBuffer a_ScoresBuffer)
    {
        // The score buffer is registered with GameHelper before it is read, and its index goes to
        // Unity as "scoreBufferIndex", so later calls from Unity can refer back to this same
        // buffer; unlike the leaderboard buffer, it is therefore not closed here.
        int bufferIndex = GameHelper.AddNewLeaderboardScoreBuffer(a_ScoresBuffer);

        List<Leaderboard> leaderboards = new ArrayList<Leaderboard>();
        int leaderboardCount = a_LeaderboardBuffer.getCount();
        int i;

        for(i = 0; i < leaderboardCount; i++)
        {
            Leaderboard leaderboard = a_LeaderboardBuffer.get(i);
            leaderboards.add(leaderboard);
        }

        List<LeaderboardScore> scores = new ArrayList<LeaderboardScore>();
        int scoreCount = a_ScoresBuffer.getCount();

        for(i = 0; i < scoreCount; i++)
        {
            LeaderboardScore score = a_ScoresBuffer.get(i);
            scores.add(score);
        }

        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);

        JSONArray leaderboardsArray = new JSONArray();
        for(i = 0; i < leaderboardCount; i++)
        {
            leaderboardsArray.add(JSONHelper.ToJSON(leaderboards.get(i)));
        }
        obj.put("leaderboards", leaderboardsArray);

        JSONArray scoresArray = new JSONArray();
        for(i = 0; i < scoreCount; i++)
        {
            scoresArray.add(JSONHelper.ToJSON(scores.get(i)));
        }
        obj.put("scores", scoresArray);            

        // Unity must keep this index to refer back to the registered score buffer in later calls.
        obj.put("scoreBufferIndex", bufferIndex);

        String jsonString = obj.toJSONString();
        UnitySendMessage("LeaderboardScoresLoaded", jsonString);
        a_LeaderboardBuffer.close();
    }

    /**
     * Sends ScoreSubmitted with the status code and the serialized submit result; there is no
     * buffer to close.
     */
    public void onScoreSubmitted(int a_StatusCode, SubmitScoreResult a_SubmitScoreResult)
    {
        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);
        obj.put("result", JSONHelper.ToJSON(a_SubmitScoreResult));

        String jsonString = obj.toJSONString();
        UnitySendMessage("ScoreSubmitted", jsonString);
    }    

    /**
     * Works like the leaderboard part of onLeaderboardScoresLoaded, with no score buffer. The
     * leaderboard buffer is closed after serialization, and LeaderboardMetadataLoaded is sent.
     */
    public void onLeaderboardMetadataLoaded(int a_StatusCode, LeaderboardBuffer a_LeaderboardBuffer)
    {
        List<Leaderboard> leaderboards = new ArrayList<Leaderboard>();
        int leaderboardCount = a_LeaderboardBuffer.getCount();
        int i;

        for(i = 0; i < leaderboardCount; i++)
        {
            Leaderboard leaderboard = a_LeaderboardBuffer.get(i);
            leaderboards.add(leaderboard);
        }

        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);

        JSONArray leaderboardsArray = new JSONArray();
        for(i = 0; i < leaderboardCount; i++)
        {
            leaderboardsArray.add(JSONHelper.ToJSON(leaderboards.get(i)));
        }
        obj.put("leaderboards", leaderboardsArray);

        String jsonString = obj.toJSONString();
        UnitySendMessage("LeaderboardMetadataLoaded", jsonString);
        a_LeaderboardBuffer.close();
    }

    /**
     * Sends AchievementUpdated with the status code and the achievement ID as received.
     */
    public void onAchievementUpdated(int a_StatusCode, String a_AchievementId)
    {
        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);
        obj.put("achievementId", a_AchievementId);

        String jsonString = obj.toJSONString();
        UnitySendMessage("AchievementUpdated", jsonString);
    }    

    /**
     * Copies each achievement out of the buffer, serializes them into "achievements" next to
     * "statusCode", sends AchievementsLoaded, then closes the buffer.
     */
    public void onAchievementsLoaded(int a_StatusCode, AchievementBuffer a_AchievementBuffer)
    {
        List<Achievement> achievements = new ArrayList<Achievement>();
        int achievementCount = a_AchievementBuffer.getCount();
        int i;

        for(i = 0; i < achievementCount; i++)
        {
            Achievement achievement = a_AchievementBuffer.get(i);
            achievements.add(achievement);
        }

        JSONObject obj = new JSONObject();
        obj.put("statusCode", a_StatusCode);

        JSONArray achievementsArray = new JSONArray();
        for(i = 0; i < achievementCount; i++)
        {
            achievementsArray.add(JSONHelper.ToJSON(achievements.get(i)));
        }
        obj.put("achievements", achievementsArray);

        String jsonString = obj.toJSONString();
        UnitySendMessage("AchievementsLoaded", jsonString);
        a_AchievementBuffer.close();
    }

	/**
	 * Empty body: connection events send nothing to Unity.
	 */
	@Override
	public void onConnected(Bundle a_ConnectionHint)
	{
	}

	@Override
	public void onDisconnected()
	{
	}

	/**
	 * Invitations are neither stored nor forwarded; the empty bodies here and below discard them.
	 */
	@Override
	public void onInvitationReceived(Invitation a_Invitation)
	{
	}

	@Override
	public void onInvitationsLoaded(int a_StatusCode, InvitationBuffer a_InvitationBuffer)
	{
	}

	/**
	 * Room events are only logged; Unity gets no message for joining, leaving, connecting or
	 * creating a room.
	 */
	@Override
	public void onJoinedRoom(int a_StatusCode, Room a_Room)
	{
		Log("On Joined Room with statusCode = [" + a_StatusCode + "], room = [" + a_Room + "].");
	}

	@Override
	public void onLeftRoom(int a_StatusCode, String a_RoomId)
	{
		Log("On Left Room with statusCode = [" + a_StatusCode + "], roomId = [" + a_RoomId + "].");
	}

	@Override
	public void onRoomConnected(int a_StatusCode, Room a_Room)
	{
		Log("On Room Connected with statusCode = [" + a_StatusCode + "], room = [" + a_Room + "].");
	}

	@Override
	public void onRoomCreated(int a_StatusCode, Room a_Room)
	{
		Log("On Room Created with statusCode = [" + a_StatusCode + "], room = [" + a_Room + "].");
	}

    /**
     * Saves both conflicting copies so Unity can choose between them. For slot 2 and resolved
     * version "abc", the files are "GPG_CloudSave_Conflict_2_abc_local" and
     * "GPG_CloudSave_Conflict_2_abc_server". Both the success and failure messages carry
     * saveSlotIndex and resolvedVersion, so Unity can rebuild these names.
     */
    @Override
    public void onStateConflict(int a_SaveSlotIndex, String a_ResolvedVersion, byte[] a_LocalData, byte[] a_ServerData)
    {
        String filename = "GPG_CloudSave_Conflict_" + a_SaveSlotIndex + "_" + a_ResolvedVersion + "_";
        String message = "CloudStateConflict";
        
        try
        {
            // Both copies are written in one try block, so if the local write fails the server
            // copy is not written either. After any failure CloudLoadFailed is sent in place of
            // CloudStateConflict, so Unity does not read missing files.
            try (FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(filename + "local", Context.MODE_PRIVATE))
            {
                fos.write(a_LocalData);
            }

            try (FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(filename + "server", Context.MODE_PRIVATE))
            {
                fos.write(a_ServerData);
            }
        }
        catch(Exception ex)
        {
            LogError("Exception saving file to [" + filename + "] local / server - error is:\n" + ex.toString());
            message = "CloudLoadFailed";
        }

        JSONObject obj = new JSONObject();
        obj.put("saveSlotIndex", a_SaveSlotIndex);
        obj.put("resolvedVersion", a_ResolvedVersion);

        String jsonString = obj.toJSONString();
        UnitySendMessage(message, jsonString);
    }

    /**
     * Any status other than 0 sends CloudLoadFailed with the code and slot and writes no file.
     */
    @Override
    public void onStateLoaded(int a_StatusCode, int a_SaveSlotIndex, byte[] a_Bytes)
    {
        if (a_StatusCode != 0)
        {
            JSONObject obj = new JSONObject();
            obj.put("statusCode", a_StatusCode);
            obj.put("saveSlotIndex", a_SaveSlotIndex);

            String jsonString = obj.toJSONString();
            UnitySendMessage("CloudLoadFailed", jsonString);
        }
        else
        {
            // For slot 3 the data goes to file "GPG_CloudSave_3". Both outcomes send the same
            // {"statusCode", "saveSlotIndex"} payload, so Unity can find the file from the slot.
            String filename = "GPG_CloudSave_" + a_SaveSlotIndex;
            String message = "CloudLoadSucceeded";
            
            // A successful load replaces the slot's previous file; when this write fails,
            // CloudLoadFailed is sent in place of CloudLoadSucceeded.
            try (FileOutputStream fos = UnityPlayer.currentActivity.openFileOutput(filename, Context.MODE_PRIVATE))
            {
                fos.write(a_Bytes);
            }
            catch(Exception ex)
            {
                LogError("Exception saving file to [" + filename + "] - error is:\n" + ex.toString());
                message = "CloudLoadFailed";
            }

            JSONObject obj = new JSONObject();
            obj.put("statusCode", a_StatusCode);
            obj.put("saveSlotIndex", a_SaveSlotIndex);
        
            String jsonString = obj.toJSONString();
            UnitySendMessage(message, jsonString);
        }
    }

	/**
	 * Empty body: a failed connection is neither handled nor reported to Unity here.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult a_Result)
	{
	}
}
