// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.leaderboard;

public interface OnScoreSubmittedListener
{
    void onScoreSubmitted(int a_StatusCode, SubmitScoreResult a_Result);
}
