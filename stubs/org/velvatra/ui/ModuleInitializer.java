// Stand-in (stubs/): ModuleInitializer, see the class comment for what it stands in for.
package org.velvatra.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor SDK that MyApp starts module by module (the SDK cannot be had here).
 * It does no network or background work: it records the config and, in order, the modules
 * started; each start queues the module's ready mark on StartupTasks.
 */
public class ModuleInitializer {
    private static boolean debug;
    private static ModuleConfig config;
    private static final List<String> STARTED = new ArrayList<>();
    private static final List<String> READY = new ArrayList<>();

    public static void init(Context context, boolean debugMode) {
        debug = debugMode;
    }

    public static ModuleConfig.Builder newConfigBuilder(Context context) {
        return new ModuleConfig.Builder(context);
    }

    public static ModuleConfig buildConfig(Context context, ModuleConfig.Builder builder) {
        config = new ModuleConfig(builder);
        return config;
    }

    private static void start(final String name, ModuleConfig cfg) {
        STARTED.add(name);
        StartupTasks.add(new Runnable() {
            @Override
            public void run() {
                READY.add(name);
            }
        });
    }

    public static void startCore(Context context, ModuleConfig cfg) {
        start("core", cfg);
    }

    public static void startAlphaModule(Context context, ModuleConfig cfg) {
        start("alpha", cfg);
    }

    public static void startBetaModule(Context context, ModuleConfig cfg) {
        start("beta", cfg);
    }

    public static void startGammaModule(Context context, ModuleConfig cfg) {
        start("gamma", cfg);
    }

    public static void startDeltaModule(Context context, ModuleConfig cfg) {
        start("delta", cfg);
    }

    public static void startEpsilonModule(Context context, ModuleConfig cfg) {
        start("epsilon", cfg);
    }

    public static void startZetaModule(Context context, ModuleConfig cfg) {
        start("zeta", cfg);
    }

    public static void startEtaModule(Context context, ModuleConfig cfg) {
        start("eta", cfg);
    }

    public static void startThetaModule(Context context, ModuleConfig cfg) {
        start("theta", cfg);
    }

    public static void startIotaModule(Context context, ModuleConfig cfg) {
        start("iota", cfg);
    }

    public static void startKappaModule(Context context, ModuleConfig cfg) {
        start("kappa", cfg);
    }

    public static void startLambdaModule(Context context, ModuleConfig cfg) {
        start("lambda", cfg);
    }
}
