// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardMetadataLoadedListener
{
    void onLeaderboardMetadataLoaded(int a_StatusCode, LeaderboardBuffer a_Buffer);
}
