/*
 * Wraps a games client so that its connection callbacks reach one GameHelperListener. It also
 * keeps a static list of leaderboard score buffers, addressed by the index that adding one
 * returns; this class only appends to that list and reads from it. Setup must run before SignIn or
 * SignOut, because both use the client and listener that only Setup assigns. Sign-in results
 * arrive through onConnected or onConnectionFailed, while SignOut sends the signed-out notice
 * itself.
 */
package com.almetec;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * Made by Unity with the game's activity. Setup creates the games client and makes this the
 * instance that UnityHelper reads; sign-in and sign-out results go to the listener.
 */
public class GameHelper implements GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener
{
    public interface GameHelperListener
    {
        void onSignInFailed();

        void onSignInSucceeded();

        void onSignedOut();
    }

    /**
     * Each Setup call overwrites this, so it refers to the helper set up last, not the first one
     * created.
     */
    public static GameHelper mInstance = null;

    /**
     * Score buffers handed to Unity, found again by the index that AddNewLeaderboardScoreBuffer
     * returned.
     */
    private static List<LeaderboardScoreBuffer> m_LeaderboardScoreBuffers = new ArrayList<LeaderboardScoreBuffer>();

    public GamesClient mGamesClient = null;

    private Activity m_Activity;
    private GameHelperListener m_Listener = null;

    public GameHelper(Activity a_Activity)
    {
        m_Activity = a_Activity;
    }

    public void Setup(GameHelperListener a_Listener)
    {
        m_Listener = a_Listener;
        mGamesClient = new GamesClient(m_Activity, this, this);
        mInstance = this;
    }

    public void SignIn()
    {
        mGamesClient.connect();
    }

    /**
     * The listener hears of the sign-out here, directly, because onDisconnected does nothing.
     */
    public void SignOut()
    {
        mGamesClient.signOut();
        mGamesClient.disconnect();
        m_Listener.onSignedOut();
    }

    /**
     * The list is static, so indices follow insertion order across all callers: the first buffer
     * added gets 0, the second gets 1, and so on.
     */
    public static int AddNewLeaderboardScoreBuffer(LeaderboardScoreBuffer a_Buffer)
    {
        m_LeaderboardScoreBuffers.add(a_Buffer);
        return m_LeaderboardScoreBuffers.size() - 1;
    }

    /**
     * An index this class never returned makes the list throw IndexOutOfBoundsException.
     */
    public static LeaderboardScoreBuffer GetLeaderboardScoreBuffer(int a_Index)
    {
        return m_LeaderboardScoreBuffers.get(a_Index);
    }

    @Override
    public void onConnected(Bundle a_ConnectionHint)
    {
        m_Listener.onSignInSucceeded();
    }

    @Override
    public void onDisconnected()
    {
    }

    @Override
    public void onConnectionFailed(ConnectionResult a_Result)
    {
        m_Listener.onSignInFailed();
    }
}
