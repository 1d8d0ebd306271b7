// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games;

public interface OnGamesLoadedListener
{
    void onGamesLoaded(int a_StatusCode, GameBuffer a_Buffer);
}
