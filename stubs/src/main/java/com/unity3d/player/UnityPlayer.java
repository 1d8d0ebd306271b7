// Stand-in for Unity's UnityPlayer: the game's activity, and the messages that Unity would hand
// to its scene objects, printed and kept in order.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
    public static Activity currentActivity;

    /** Each entry is { gameObject, method, message }. */
    public static final List<String[]> m_Messages = new ArrayList<String[]>();

    public static void UnitySendMessage(String a_GameObject, String a_Method, String a_Message)
    {
        System.out.println("UnitySendMessage " + a_GameObject + "." + a_Method + " " + a_Message);
        m_Messages.add(new String[] { a_GameObject, a_Method, a_Message });
    }
}
