// Stand-in for Play game services' client library: the connection listeners of a client.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient
{
    interface ConnectionCallbacks
    {
        void onConnected(Bundle a_ConnectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener
    {
        void onConnectionFailed(ConnectionResult a_Result);
    }
}
