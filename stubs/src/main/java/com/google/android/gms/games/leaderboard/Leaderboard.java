// Stand-in for Play game services' client library: a leaderboard's metadata.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

/**
 * A constructible final class here, unlike the library's Leaderboard interface.
 */
public final class Leaderboard
{
    private final String m_LeaderboardId;
    private final String m_DisplayName;
    private final int m_ScoreOrder;
    private final Uri m_IconImageUri;

    public Leaderboard(String a_LeaderboardId, String a_DisplayName, int a_ScoreOrder, Uri a_IconImageUri)
    {
        m_LeaderboardId = a_LeaderboardId;
        m_DisplayName = a_DisplayName;
        m_ScoreOrder = a_ScoreOrder;
        m_IconImageUri = a_IconImageUri;
    }

    public String getLeaderboardId()
    {
        return m_LeaderboardId;
    }

    public String getDisplayName()
    {
        return m_DisplayName;
    }

    public int getScoreOrder()
    {
        return m_ScoreOrder;
    }

    public Uri getIconImageUri()
    {
        return m_IconImageUri;
    }
}
