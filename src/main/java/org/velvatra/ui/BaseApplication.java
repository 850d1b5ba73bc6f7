package org.velvatra.ui;

import android.app.Application;

/**
 * Base of the app's Application class; MyApp adds the start steps on top of it.
 */
public abstract class BaseApplication extends Application {
}
