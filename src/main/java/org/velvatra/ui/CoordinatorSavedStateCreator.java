package org.velvatra.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout$SavedState;

/**
 * Parcelable creator that rebuilds CoordinatorLayout$SavedState from a parcel, with or without a
 * class loader.
 */
public final class CoordinatorSavedStateCreator implements Parcelable.ClassLoaderCreator
{
    public CoordinatorSavedStateCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel source)
    {
        // When the framework gives no class loader, the state is built with a null loader.
        return newState(source);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader classloader)
    {
        return newStateWithLoader(source, classloader);
    }

    @Override
    public Object[] newArray(int size)
    {
        // Returns an array of nulls of the requested size for the framework to fill.
        return newStateArray(size);
    }

    public CoordinatorLayout$SavedState newState(Parcel source) {
        return new CoordinatorLayout$SavedState(source, null);
    }

    public CoordinatorLayout$SavedState newStateWithLoader(Parcel source, ClassLoader loader) {
        return new CoordinatorLayout$SavedState(source, loader);
    }

    public CoordinatorLayout$SavedState[] newStateArray(int size) {
        return new CoordinatorLayout$SavedState[size];
    }
}
