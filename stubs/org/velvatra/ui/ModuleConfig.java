// Stand-in (stubs/): ModuleConfig, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.content.Context;

/**
 * Stand-in for the SDK modules' configuration (the real one comes with the vendor's SDK, which
 * cannot be had here): it only holds what MyApp sets.
 */
public class ModuleConfig {
    public final Context context;
    public final Class<?> entryActivity;
    public final boolean option;

    ModuleConfig(Builder builder) {
        context = builder.context;
        entryActivity = builder.entryActivity;
        option = builder.option;
    }

    /** Collects the settings before ModuleInitializer.buildConfig makes the config. */
    public static class Builder {
        final Context context;
        Class<?> entryActivity;
        boolean option;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setEntryActivity(Class<?> activity) {
            entryActivity = activity;
            return this;
        }

        public Builder setOption(boolean value) {
            option = value;
            return this;
        }
    }
}
