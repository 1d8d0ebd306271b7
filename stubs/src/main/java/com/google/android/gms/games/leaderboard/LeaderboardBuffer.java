// Stand-in for Play game services' client library: a buffer of Leaderboards.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class LeaderboardBuffer extends DataBuffer<Leaderboard>
{
    public LeaderboardBuffer(List<Leaderboard> a_Items)
    {
        super(a_Items);
    }
}
