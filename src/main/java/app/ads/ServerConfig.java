/*
 * Holds the push server's host and port as mutable static fields, read by RemoteSession when it
 * connects, together with two fixed service URLs.
 */
package app.ads;

public final class ServerConfig {

    protected static final String metadataUrl = "http://metadata.example/?product=openapi&version=1";
    public static final String sendUrl = "http://push.example/api/send";

    private static String host = "";
    private static int port = 0;

    public static int getPort() {
        return port;
    }

    public static String getHost() {
        return host;
    }

    public static void setPort(int x) {
        port = x;
    }

    public static void setHost(String s) {
        host = s;
    }
}
