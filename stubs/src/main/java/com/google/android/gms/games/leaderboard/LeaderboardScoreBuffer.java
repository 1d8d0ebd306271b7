// Stand-in for Play game services' client library: a buffer of LeaderboardScores.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class LeaderboardScoreBuffer extends DataBuffer<LeaderboardScore>
{
    public LeaderboardScoreBuffer(List<LeaderboardScore> a_Items)
    {
        super(a_Items);
    }
}
