// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.leaderboard;

public interface OnLeaderboardScoresLoadedListener
{
    void onLeaderboardScoresLoaded(int a_StatusCode, LeaderboardBuffer a_Leaderboards, LeaderboardScoreBuffer a_Scores);
}
