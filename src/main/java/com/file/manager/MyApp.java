/*
 * Sets up the application when the process starts. It first initializes the shared AppContext and
 * the module framework. It then builds one ModuleConfig that names InitActivity as the entry
 * activity and passes it to the core start and to each module start, in the order written. Startup
 * tasks run next, then the shared AppDataHolder loads, and last the ServiceManager is configured.
 */
package com.file.manager;

import com.file.manager.activity.InitActivity;

import org.velvatra.ui.AppContext;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.BaseApplication;
import org.velvatra.ui.ModuleConfig;
import org.velvatra.ui.ModuleInitializer;
import org.velvatra.ui.ServiceCallback;
import org.velvatra.ui.ServiceConfig;
import org.velvatra.ui.ServiceManager;
import org.velvatra.ui.StartupTasks;

public class MyApp extends BaseApplication {
    @Override
    public void onCreate() {
        // The base class setup runs before any static initializer receives this instance.
        super.onCreate();
        AppContext.init(this);
        ModuleInitializer.init(this, false);

        // This config is built once and reused by the core start and every module start below, so
        // a change to the entry activity or the option reaches all of them.
        ModuleConfig cfg = ModuleInitializer.buildConfig(this, ModuleInitializer.newConfigBuilder(this).setEntryActivity(InitActivity.class).setOption(false));
        ModuleInitializer.startCore(this, cfg);
        ModuleInitializer.startAlphaModule(this, cfg);
        ModuleInitializer.startBetaModule(this, cfg);
        ModuleInitializer.startGammaModule(this, cfg);
        ModuleInitializer.startDeltaModule(this, cfg);
        ModuleInitializer.startEpsilonModule(this, cfg);
        ModuleInitializer.startZetaModule(this, cfg);
        ModuleInitializer.startEtaModule(this, cfg);
        ModuleInitializer.startThetaModule(this, cfg);
        ModuleInitializer.startIotaModule(this, cfg);
        ModuleInitializer.startKappaModule(this, cfg);
        ModuleInitializer.startLambdaModule(this, cfg);
        StartupTasks.run();
        // The holder loads only after every module has started. The activities read its apps, docs
        // and fileItems lists when they bind their views.
        AppDataHolder.getInstance().load();
        initServices();
    }

    private void initServices() {
        // The service config is built in one chained call. The manager receives the application
        // context, while the callback receives this application instance.
        ServiceManager.getInstance().init(getApplicationContext(), new ServiceConfig().setPrimaryUrl("https://api.example/v1/").setSecondaryUrl("https://api.example/v1/").setChannel("gp").setAppId("YOUR_APP_ID").build(), new ServiceCallback(this));
    }
}
