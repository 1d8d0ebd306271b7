// Stand-in for the legacy AdMob SDK's AdSize: the banner sizes that the plug-in asks for.
package com.google.ads;

public final class AdSize
{
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize IAB_BANNER = new AdSize(468, 60);
    public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90);
    public static final AdSize IAB_MRECT = new AdSize(300, 250);

    private final int m_Width;
    private final int m_Height;

    private AdSize(int a_Width, int a_Height)
    {
        m_Width = a_Width;
        m_Height = a_Height;
    }

    @Override
    public String toString()
    {
        return m_Width + "x" + m_Height;
    }
}
