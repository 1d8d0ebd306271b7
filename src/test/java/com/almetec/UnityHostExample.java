package com.almetec;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;

import java.util.Arrays;

import TeldaLor.Ext.AdBannerControll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does Unity's part on the Android host (Robolectric) and no more. Log lines and the
 * messages that Unity would get are printed; it checks nothing. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void Run() throws Exception
    {
        // Sends log lines to the console, where the run's output is read.
        ShadowLog.stream = System.out;
        Activity tActivity = TestHost.StartActivity();

        // A player is signed in on the device; the game sets up its helper and signs in.
        GamesClient.setSignedInPlayer(new Player("player-1", "Ann", System.currentTimeMillis(), null, null));
        GameHelper tGameHelper = new GameHelper(tActivity);
        tGameHelper.Setup(UnityHelper.GetInstance());
        tGameHelper.SignIn();

        // The games service answers a players load: one player with an icon, one with no images.
        Player tWithIcon = new Player("player-2", "Bo", System.currentTimeMillis(), TestHost.WritePng("player-2"), null);
        Player tNoImages = new Player("player-3", "Cy", System.currentTimeMillis(), null, null);
        UnityHelper.GetInstance().onPlayersLoaded(0, new PlayerBuffer(Arrays.asList(tWithIcon, tNoImages)));
        // player-2's icon is saved; player-3 has no image, so its load fails and the run goes on.
        UnityHelper.GetInstance().DoLoadPlayerImage("player-2", false);
        UnityHelper.GetInstance().DoLoadPlayerImage("player-3", false);
        // Lists the files folder, where a saved icon appears.
        System.out.println("Files written: " + Arrays.toString(tActivity.fileList()));

        AdBannerControll.CreateBanner(tActivity, "a1234567890", "TEST_DEVICE", "BottomLeft", "IAB_BANNER");
    }
}
