// Stand-in for Play game services' client library: a buffer of Achievements.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class AchievementBuffer extends DataBuffer<Achievement>
{
    public AchievementBuffer(List<Achievement> a_Items)
    {
        super(a_Items);
    }
}
