package com.almetec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.robolectric.Robolectric;

/** Does Unity's part for the tests: the game's activity, and reading what Unity was sent. */
final class TestHost
{
    static Activity StartActivity()
    {
        // Code under test reaches the activity through this static field. The messages are cleared
        // so that LastMessage sees only this test's.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.m_Messages.clear();
        return UnityPlayer.currentActivity;
    }

    /** The last message sent to Unity's games manager under this method, or null. */
    static String LastMessage(String a_Method)
    {
        String tMessage = null;
        for (String[] tEntry : UnityPlayer.m_Messages)
        {
            // Messages to other objects are skipped, and a later match replaces an earlier one.
            if (tEntry[0].equals("GoogleGamesManager") && tEntry[1].equals(a_Method))
            {
                tMessage = tEntry[2];
            }
        }
        return tMessage;
    }

    static JSONObject LastJSON(String a_Method)
    {
        return (JSONObject) JSONValue.parse(LastMessage(a_Method));
    }

    /** Writes a small PNG into the activity's cache folder and returns its file Uri. */
    static Uri WritePng(String a_Name) throws Exception
    {
        // Only the format matters: a 4 by 4 red image, and the quality value is ignored for PNG.
        // It goes to the cache folder, so the files folder holds only what the helper writes.
        Bitmap tBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        tBitmap.eraseColor(Color.RED);
        File tFile = new File(UnityPlayer.currentActivity.getCacheDir(), a_Name + ".png");
        try (FileOutputStream tStream = new FileOutputStream(tFile))
        {
            tBitmap.compress(Bitmap.CompressFormat.PNG, 100, tStream);
        }
        return Uri.fromFile(tFile);
    }
}
