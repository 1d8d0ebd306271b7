// Stand-in for Play game services' client library: a buffer of Players.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class PlayerBuffer extends DataBuffer<Player>
{
    public PlayerBuffer(List<Player> a_Items)
    {
        super(a_Items);
    }
}
