// Stand-in for Play game services' client library: a buffer of Invitations.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class InvitationBuffer extends DataBuffer<Invitation>
{
    public InvitationBuffer(List<Invitation> a_Items)
    {
        super(a_Items);
    }
}
