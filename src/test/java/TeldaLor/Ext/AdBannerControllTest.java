/*
 * Robolectric tests of AdBannerControll.CreateBanner. They check how a position name and a size
 * name become layout gravity and an AdSize, and that the test device reaches the ad request. They
 * also check that a second call reuses the existing banner and only sends a new request.
 */
package TeldaLor.Ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBannerControllTest
{
    private Activity m_Activity;

    @Before
    public void SetUp()
    {
        m_Activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner is held statically, so it is cleared here; otherwise a banner from an earlier
        // test would make CreateBanner take its reuse path.
        AdBannerControll.g_adBanner = null;
    }

    @Test
    public void CreateBannerLaysANamedSizeAtThePosition()
    {
        AdBannerControll.CreateBanner(m_Activity, "pub-1", "device-1", "TopRight", "IAB_MRECT");

        AdView tBanner = m_Activity.findViewById(AdBannerControll.bannerViewId);
        RelativeLayout tLayout = (RelativeLayout) tBanner.getParent();
        assertEquals(Gravity.TOP | Gravity.RIGHT, tLayout.getGravity());
        // The layout that positions the banner holds nothing else.
        assertEquals(1, tLayout.getChildCount());
        assertSame(AdSize.IAB_MRECT, tBanner.getAdSize());
        // The request's set is turned into a list so that its only entry can be compared with a
        // plain list.
        assertEquals(Arrays.asList("device-1"), Arrays.asList(tBanner.getLastRequest().getTestDevices().toArray()));
    }

    @Test
    public void UnknownSizeFallsBackToBannerAndASecondCallOnlyRequestsAgain()
    {
        AdBannerControll.CreateBanner(m_Activity, "pub-1", "device-1", "Bottom", "UNKNOWN");
        AdView tBanner = AdBannerControll.g_adBanner;
        ViewGroup tContent = m_Activity.findViewById(android.R.id.content);
        int tContentCount = tContent.getChildCount();
        assertSame(AdSize.BANNER, tBanner.getAdSize());

        // Only the request changes: the banner keeps its first size, no view is added to the
        // content, and a null device puts no test device in the request.
        AdBannerControll.CreateBanner(m_Activity, "pub-1", null, "Top", "IAB_LEADERBOARD");
        assertSame(tBanner, AdBannerControll.g_adBanner);
        assertSame(AdSize.BANNER, tBanner.getAdSize());
        assertEquals(tContentCount, tContent.getChildCount());
        assertEquals(Collections.emptySet(), tBanner.getLastRequest().getTestDevices());
    }
}
