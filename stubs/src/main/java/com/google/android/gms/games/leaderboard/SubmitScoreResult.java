// Stand-in for Play game services' client library: the result of a score submission, with one result per
// time span (0 daily, 1 weekly, 2 all time), or none where that span gave none.
package com.google.android.gms.games.leaderboard;

public final class SubmitScoreResult
{
    public static final class Result
    {
        public final long rawScore;
        public final String formattedScore;
        public final boolean newBest;

        public Result(long a_RawScore, String a_FormattedScore, boolean a_NewBest)
        {
            rawScore = a_RawScore;
            formattedScore = a_FormattedScore;
            newBest = a_NewBest;
        }
    }

    private final int m_StatusCode;
    private final String m_LeaderboardId;
    private final String m_PlayerId;
    private final Result[] m_Results;

    public SubmitScoreResult(int a_StatusCode, String a_LeaderboardId, String a_PlayerId, Result[] a_Results)
    {
        m_StatusCode = a_StatusCode;
        m_LeaderboardId = a_LeaderboardId;
        m_PlayerId = a_PlayerId;
        m_Results = a_Results;
    }

    public int getStatusCode()
    {
        return m_StatusCode;
    }

    public String getLeaderboardId()
    {
        return m_LeaderboardId;
    }

    public String getPlayerId()
    {
        return m_PlayerId;
    }

    public Result getScoreResult(int a_TimeSpan)
    {
        return (a_TimeSpan < m_Results.length) ? m_Results[a_TimeSpan] : null;
    }
}
