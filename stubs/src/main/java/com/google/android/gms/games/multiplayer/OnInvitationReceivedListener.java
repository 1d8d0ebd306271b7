// Stand-in for Play game services' client library: a result listener.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener
{
    void onInvitationReceived(Invitation a_Invitation);
}
