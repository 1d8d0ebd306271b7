// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games;

public interface OnPlayersLoadedListener
{
    void onPlayersLoaded(int a_StatusCode, PlayerBuffer a_Buffer);
}
