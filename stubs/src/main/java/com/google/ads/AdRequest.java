// Stand-in for the legacy AdMob SDK's AdRequest: it keeps the test devices added to it.
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest
{
    private final Set<String> m_TestDevices = new LinkedHashSet<String>();

    public AdRequest addTestDevice(String a_TestDevice)
    {
        m_TestDevices.add(a_TestDevice);
        return this;
    }

    public Set<String> getTestDevices()
    {
        return m_TestDevices;
    }
}
