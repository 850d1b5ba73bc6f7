// Stand-in (stubs/): ServiceConfig, see the class comment for what it stands in for.
package org.velvatra.ui;

/**
 * Stand-in for the remote service client's configuration (the client library cannot be had
 * here): it only holds the values MyApp sets.
 */
public class ServiceConfig {
    String primaryUrl;
    String secondaryUrl;
    String channel;
    String appId;

    public ServiceConfig setPrimaryUrl(String url) {
        primaryUrl = url;
        return this;
    }

    public ServiceConfig setSecondaryUrl(String url) {
        secondaryUrl = url;
        return this;
    }

    public ServiceConfig setChannel(String value) {
        channel = value;
        return this;
    }

    public ServiceConfig setAppId(String value) {
        appId = value;
        return this;
    }

    public ServiceConfig build() {
        return this;
    }
}
