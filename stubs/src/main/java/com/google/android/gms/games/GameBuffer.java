// Stand-in for Play game services' client library: a buffer of Games.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

public final class GameBuffer extends DataBuffer<Game>
{
    public GameBuffer(List<Game> a_Items)
    {
        super(a_Items);
    }
}
