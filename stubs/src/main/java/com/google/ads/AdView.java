// Stand-in for the legacy AdMob SDK's AdView: an empty view that keeps its size, publisher id
// and last request, and logs each request instead of fetching an ad.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
    private final AdSize m_AdSize;
    private final String m_PublisherId;
    private AdRequest m_LastRequest;

    public AdView(Activity a_Activity, AdSize a_AdSize, String a_PublisherId)
    {
        super(a_Activity);
        m_AdSize = a_AdSize;
        m_PublisherId = a_PublisherId;
    }

    public void loadAd(AdRequest a_Request)
    {
        m_LastRequest = a_Request;
        Log.i("AdView", "loadAd publisher [" + m_PublisherId + "], size " + m_AdSize + ", test devices " + a_Request.getTestDevices());
    }

    public AdSize getAdSize()
    {
        return m_AdSize;
    }

    public AdRequest getLastRequest()
    {
        return m_LastRequest;
    }
}
