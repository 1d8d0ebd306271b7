// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationsLoadedListener
{
    void onInvitationsLoaded(int a_StatusCode, InvitationBuffer a_Buffer);
}
