// Stand-in for Play game services' client library: the image loader. It reads the image at a Uri through the
// context's ContentResolver and hands back a Drawable, or null when it cannot, with the same Uri object.
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

public final class ImageManager
{
    public interface OnImageLoadedListener
    {
        void onImageLoaded(Uri a_Uri, Drawable a_Drawable);
    }

    private final Context m_Context;

    private ImageManager(Context a_Context)
    {
        m_Context = a_Context;
    }

    public static ImageManager create(Context a_Context)
    {
        return new ImageManager(a_Context);
    }

    public void loadImage(OnImageLoadedListener a_Listener, Uri a_Uri)
    {
        Drawable tDrawable = null;
        try (InputStream tStream = m_Context.getContentResolver().openInputStream(a_Uri))
        {
            tDrawable = Drawable.createFromStream(tStream, a_Uri.toString());
        }
        catch (Exception ex)
        {
            Log.w("ImageManager", "Cannot read [" + a_Uri + "]: " + ex);
        }

        if (tDrawable == null)
        {
            Log.w("ImageManager", "No image at [" + a_Uri + "]");
        }
        // In this stub the listener is called before loadImage returns, unlike the real
        // ImageManager, which loads asynchronously.
        a_Listener.onImageLoaded(a_Uri, tDrawable);
    }
}
