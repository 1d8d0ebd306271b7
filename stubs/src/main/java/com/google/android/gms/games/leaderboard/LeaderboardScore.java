// Stand-in for Play game services' client library: one score on a leaderboard.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

/**
 * A constructible final class here, unlike the library's LeaderboardScore interface; each getter
 * returns its constructor argument unchanged.
 */
public final class LeaderboardScore
{
    private final long m_Rank;
    private final String m_DisplayRank;
    private final long m_RawScore;
    private final String m_DisplayScore;
    private final long m_TimestampMillis;
    private final Player m_ScoreHolder;

    public LeaderboardScore(long a_Rank, String a_DisplayRank, long a_RawScore, String a_DisplayScore, long a_TimestampMillis, Player a_ScoreHolder)
    {
        m_Rank = a_Rank;
        m_DisplayRank = a_DisplayRank;
        m_RawScore = a_RawScore;
        m_DisplayScore = a_DisplayScore;
        m_TimestampMillis = a_TimestampMillis;
        m_ScoreHolder = a_ScoreHolder;
    }

    public long getRank()
    {
        return m_Rank;
    }

    public String getDisplayRank()
    {
        return m_DisplayRank;
    }

    public long getRawScore()
    {
        return m_RawScore;
    }

    public String getDisplayScore()
    {
        return m_DisplayScore;
    }

    public long getTimestampMillis()
    {
        return m_TimestampMillis;
    }

    public Player getScoreHolder()
    {
        return m_ScoreHolder;
    }
}
