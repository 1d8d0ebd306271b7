// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.achievement;

public interface OnAchievementsLoadedListener
{
    void onAchievementsLoaded(int a_StatusCode, AchievementBuffer a_Buffer);
}
