/*
 * Compares views by the Z value reported by ViewCompat, which is elevation plus translation Z.
 * compare casts both arguments to View, so any other type throws ClassCastException.
 */
package org.velvatra.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.Comparator;

public class ViewElevationComparator implements Comparator
{
    public ViewElevationComparator()
    {
    }

    @Override
    public int compare(Object x, Object y)
    {
        return compareViews((View) x, (View) y);
    }

    // Views with a higher Z come first
    public int compareViews(View x, View y)
    {
        float xElevation = ViewCompat.getZ(x);
        float yElevation = ViewCompat.getZ(y);
        // Z 8 against Z 2 returns -1; a NaN on either side fails both tests and returns 0.
        return xElevation > yElevation ? -1 : xElevation < yElevation ? 1 : 0;
    }
}
