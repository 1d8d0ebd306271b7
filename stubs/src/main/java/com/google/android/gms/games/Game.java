// Stand-in for Play game services' client library: a game's details.
package com.google.android.gms.games;

import android.net.Uri;

/**
 * In this stub Game is a final class built from the values passed to it, and each getter returns
 * them unchanged; in the library Game is an interface whose objects come from the games service.
 */
public final class Game
{
    private final int m_AchievementTotalCount;
    private final String m_ApplicationId;
    private final String m_Description;
    private final String m_DeveloperName;
    private final String m_DisplayName;
    private final Uri m_FeaturedImageUri;
    private final Uri m_HiResImageUri;
    private final Uri m_IconImageUri;
    private final int m_LeaderboardCount;
    private final String m_PrimaryCategory;
    private final String m_SecondaryCategory;
    private final boolean m_PlayEnabledGame;

    public Game(int a_AchievementTotalCount, String a_ApplicationId, String a_Description, String a_DeveloperName, String a_DisplayName, Uri a_FeaturedImageUri, Uri a_HiResImageUri, Uri a_IconImageUri, int a_LeaderboardCount, String a_PrimaryCategory, String a_SecondaryCategory, boolean a_PlayEnabledGame)
    {
        m_AchievementTotalCount = a_AchievementTotalCount;
        m_ApplicationId = a_ApplicationId;
        m_Description = a_Description;
        m_DeveloperName = a_DeveloperName;
        m_DisplayName = a_DisplayName;
        m_FeaturedImageUri = a_FeaturedImageUri;
        m_HiResImageUri = a_HiResImageUri;
        m_IconImageUri = a_IconImageUri;
        m_LeaderboardCount = a_LeaderboardCount;
        m_PrimaryCategory = a_PrimaryCategory;
        m_SecondaryCategory = a_SecondaryCategory;
        m_PlayEnabledGame = a_PlayEnabledGame;
    }

    public int getAchievementTotalCount()
    {
        return m_AchievementTotalCount;
    }

    public String getApplicationId()
    {
        return m_ApplicationId;
    }

    public String getDescription()
    {
        return m_Description;
    }

    public String getDeveloperName()
    {
        return m_DeveloperName;
    }

    public String getDisplayName()
    {
        return m_DisplayName;
    }

    public Uri getFeaturedImageUri()
    {
        return m_FeaturedImageUri;
    }

    public Uri getHiResImageUri()
    {
        return m_HiResImageUri;
    }

    public Uri getIconImageUri()
    {
        return m_IconImageUri;
    }

    public int getLeaderboardCount()
    {
        return m_LeaderboardCount;
    }

    public String getPrimaryCategory()
    {
        return m_PrimaryCategory;
    }

    public String getSecondaryCategory()
    {
        return m_SecondaryCategory;
    }

    public boolean isPlayEnabledGame()
    {
        return m_PlayEnabledGame;
    }
}
