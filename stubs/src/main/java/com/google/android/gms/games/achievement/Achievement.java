// Stand-in for Play game services' client library: an achievement and the player's progress.
package com.google.android.gms.games.achievement;

import android.net.Uri;

import com.google.android.gms.games.Player;

/**
 * A constructible final class here, unlike the library's Achievement interface; each getter
 * returns its constructor argument unchanged.
 */
public final class Achievement
{
    public static final int TYPE_INCREMENTAL = 1;

    private final String m_AchievementId;
    private final String m_Name;
    private final String m_Description;
    private final int m_Type;
    private final int m_State;
    private final int m_CurrentSteps;
    private final String m_FormattedCurrentSteps;
    private final int m_TotalSteps;
    private final String m_FormattedTotalSteps;
    private final long m_LastUpdatedTimestamp;
    private final Uri m_RevealedImageUri;
    private final Uri m_UnlockedImageUri;
    private final Player m_Player;

    public Achievement(String a_AchievementId, String a_Name, String a_Description, int a_Type, int a_State, int a_CurrentSteps, String a_FormattedCurrentSteps, int a_TotalSteps, String a_FormattedTotalSteps, long a_LastUpdatedTimestamp, Uri a_RevealedImageUri, Uri a_UnlockedImageUri, Player a_Player)
    {
        m_AchievementId = a_AchievementId;
        m_Name = a_Name;
        m_Description = a_Description;
        m_Type = a_Type;
        m_State = a_State;
        m_CurrentSteps = a_CurrentSteps;
        m_FormattedCurrentSteps = a_FormattedCurrentSteps;
        m_TotalSteps = a_TotalSteps;
        m_FormattedTotalSteps = a_FormattedTotalSteps;
        m_LastUpdatedTimestamp = a_LastUpdatedTimestamp;
        m_RevealedImageUri = a_RevealedImageUri;
        m_UnlockedImageUri = a_UnlockedImageUri;
        m_Player = a_Player;
    }

    public String getAchievementId()
    {
        return m_AchievementId;
    }

    public String getName()
    {
        return m_Name;
    }

    public String getDescription()
    {
        return m_Description;
    }

    public int getType()
    {
        return m_Type;
    }

    public int getState()
    {
        return m_State;
    }

    /**
     * Returns the stored count for any type, as do the other step getters, while the library's
     * step getters throw for achievements that are not TYPE_INCREMENTAL.
     */
    public int getCurrentSteps()
    {
        return m_CurrentSteps;
    }

    public String getFormattedCurrentSteps()
    {
        return m_FormattedCurrentSteps;
    }

    public int getTotalSteps()
    {
        return m_TotalSteps;
    }

    public String getFormattedTotalSteps()
    {
        return m_FormattedTotalSteps;
    }

    public long getLastUpdatedTimestamp()
    {
        return m_LastUpdatedTimestamp;
    }

    public Uri getRevealedImageUri()
    {
        return m_RevealedImageUri;
    }

    public Uri getUnlockedImageUri()
    {
        return m_UnlockedImageUri;
    }

    public Player getPlayer()
    {
        return m_Player;
    }
}
