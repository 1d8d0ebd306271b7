// Stand-in for Play game services' client library: the games client. There is no account on this machine:
// nobody is signed in until setSignedInPlayer names a player, as the example and tests do; then
// connect() reports onConnected, else onConnectionFailed.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

public final class GamesClient
{
    private static Player s_SignedInPlayer = null;

    private final GooglePlayServicesClient.ConnectionCallbacks m_Callbacks;
    private final GooglePlayServicesClient.OnConnectionFailedListener m_FailedListener;
    private boolean m_Connected = false;

    public GamesClient(Context a_Context, GooglePlayServicesClient.ConnectionCallbacks a_Callbacks,
            GooglePlayServicesClient.OnConnectionFailedListener a_FailedListener)
    {
        m_Callbacks = a_Callbacks;
        m_FailedListener = a_FailedListener;
    }

    public static void setSignedInPlayer(Player a_Player)
    {
        s_SignedInPlayer = a_Player;
    }

    public void connect()
    {
        // Here the result is reported before connect() returns, unlike the real client, which
        // reports it asynchronously.
        m_Connected = (s_SignedInPlayer != null);
        if (m_Connected)
        {
            m_Callbacks.onConnected(null);
        }
        else
        {
            m_FailedListener.onConnectionFailed(new ConnectionResult());
        }
    }

    public void disconnect()
    {
        m_Connected = false;
    }

    /** Signs the player out of the game: the next connect() fails until a player signs in again. */
    public void signOut()
    {
        s_SignedInPlayer = null;
    }

    public boolean isConnected()
    {
        return m_Connected;
    }

    public Player getCurrentPlayer()
    {
        return m_Connected ? s_SignedInPlayer : null;
    }
}
