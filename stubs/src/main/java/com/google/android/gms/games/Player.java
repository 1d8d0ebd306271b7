// Stand-in for Play game services' client library: a player's details.
package com.google.android.gms.games;

import android.net.Uri;

/**
 * A constructible final class here, unlike the library, where Player is an interface that app code
 * does not instantiate.
 */
public final class Player
{
    private final String m_PlayerId;
    private final String m_DisplayName;
    private final long m_RetrievedTimestamp;
    private final Uri m_IconImageUri;
    private final Uri m_HiResImageUri;

    public Player(String a_PlayerId, String a_DisplayName, long a_RetrievedTimestamp, Uri a_IconImageUri, Uri a_HiResImageUri)
    {
        m_PlayerId = a_PlayerId;
        m_DisplayName = a_DisplayName;
        m_RetrievedTimestamp = a_RetrievedTimestamp;
        m_IconImageUri = a_IconImageUri;
        m_HiResImageUri = a_HiResImageUri;
    }

    public String getPlayerId()
    {
        return m_PlayerId;
    }

    public String getDisplayName()
    {
        return m_DisplayName;
    }

    public long getRetrievedTimestamp()
    {
        return m_RetrievedTimestamp;
    }

    public Uri getIconImageUri()
    {
        return m_IconImageUri;
    }

    public Uri getHiResImageUri()
    {
        return m_HiResImageUri;
    }

    public boolean hasIconImage()
    {
        return m_IconImageUri != null;
    }

    public boolean hasHiResImage()
    {
        return m_HiResImageUri != null;
    }
}
