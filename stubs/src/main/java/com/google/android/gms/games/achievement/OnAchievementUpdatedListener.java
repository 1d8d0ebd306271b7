// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.achievement;

public interface OnAchievementUpdatedListener
{
    void onAchievementUpdated(int a_StatusCode, String a_AchievementId);
}
