// Stand-in for Play game services' client library: the base of the result buffers, over a list. Closing one
// lets go of its list, and it then holds nothing.
package com.google.android.gms.common.data;

import java.util.Collections;
import java.util.List;

public abstract class DataBuffer<T>
{
    private List<T> m_Items;

    protected DataBuffer(List<T> a_Items)
    {
        m_Items = a_Items;
    }

    public int getCount()
    {
        return m_Items.size();
    }

    public T get(int a_Index)
    {
        return m_Items.get(a_Index);
    }

    public void close()
    {
        m_Items = Collections.emptyList();
    }
}
