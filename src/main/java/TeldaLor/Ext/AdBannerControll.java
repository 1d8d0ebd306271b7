/*
 * Shows a single banner ad in a full-screen overlay layout, placed by a text position string, and
 * asks it to load an ad. CreateBanner does its view work on the UI thread. The first call builds
 * the overlay and the AdView and stores it in the shared static g_adBanner. Later calls reuse that
 * view and only send a new ad request.
 */
package TeldaLor.Ext;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdBannerControll {

	static final int bannerViewId = 1713033990;

	/**
	 * Shared across calls; once non-null, CreateBanner skips building the overlay and view and
	 * goes straight to loading a new ad into the existing banner.
	 */
	public static AdView g_adBanner	= null;

	public static void CreateBanner( final Activity activity, final String publisher, final String testDevice, final String strPosition, final String strSizeID )
	{

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (g_adBanner == null) {
					g_adBanner = activity.findViewById(bannerViewId);
					RelativeLayout layout = new RelativeLayout(activity);
					activity.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
																RelativeLayout.LayoutParams.FILL_PARENT));

					int iGravity = 0;

					// Each side is matched by substring in three spellings, so "BottomRight" sets
					// BOTTOM|RIGHT and "center" leaves gravity 0; strPosition must not be null or
					// indexOf throws.
					if ( strPosition.indexOf("TOP") >= 0 || strPosition.indexOf("Top") >= 0 || strPosition.indexOf("top") >= 0 )
					{
						iGravity |= Gravity.TOP;
					}
					if ( strPosition.indexOf("BOTTOM") >= 0 || strPosition.indexOf("Bottom") >= 0 || strPosition.indexOf("bottom") >= 0 )
					{
						iGravity |= Gravity.BOTTOM;
					}
					if ( strPosition.indexOf("LEFT") >= 0 || strPosition.indexOf("Left") >= 0 || strPosition.indexOf("left") >= 0 )
					{
						iGravity |= Gravity.LEFT;
					}
					if ( strPosition.indexOf("RIGHT") >= 0 || strPosition.indexOf("Right") >= 0 || strPosition.indexOf("right") >= 0 )
					{
						iGravity |= Gravity.RIGHT;
					}

					layout.setGravity(iGravity);

					// Sizes are tested in order and the first substring match wins; any other
					// value, including an empty string, falls back to AdSize.BANNER, and strSizeID
					// must not be null.
					if ( strSizeID.indexOf("IAB_LEADERBOARD") >= 0 )
					{
						g_adBanner = new AdView(activity, AdSize.IAB_LEADERBOARD, publisher); // This is an 728x90 banner
					}
					else if ( strSizeID.indexOf("IAB_BANNER") >= 0 )
					{
						g_adBanner = new AdView(activity, AdSize.IAB_BANNER, publisher); // This is an 468x60 banner
					}
					else if ( strSizeID.indexOf("IAB_MRECT") >= 0 )
					{
						g_adBanner = new AdView(activity, AdSize.IAB_MRECT, publisher); // This is an 300x250 banner
					}
					else
					{
						g_adBanner = new AdView(activity, AdSize.BANNER, publisher); // This is an 320x50 banner
					}
					
					g_adBanner.setId(bannerViewId);
					
					layout.addView(g_adBanner);
				}


				AdRequest request = new AdRequest();
				// A null testDevice sends a plain request with no test device added.
				if ( testDevice != null ) {
					request.addTestDevice(testDevice);
				}

				g_adBanner.loadAd(request);

				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
			}
		});

		// This runs on the calling thread, so when that is not the UI thread the posted Runnable
		// may not have run yet.
		System.gc();
	}

	public static void RefreshBaner()
	{
	}
}
