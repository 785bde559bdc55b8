// Stand-in for the maker's server address setting (com.zsxf.framework): the one place "app.server.url" is read.
package com.zsxf.framework.request;

public class ServerConfig {
    public static String baseUrl() {
        return System.getProperty("app.server.url");
    }
}
