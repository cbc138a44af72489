package app.ads;

public final class Route {
    public String packageName = "";
    public long time = 0;
    public String registerId = "";
    public boolean enabled = false;
    /**
     * These defaults keep the fields non-null; the constructor overwrites only three of them.
     */
    public String registerTime = "";

    /**
     * enabled and registerTime keep their defaults; only packageName, time and registerId are set here.
     */
    public Route(String packageName, long time, String registerId) {
        this.packageName = packageName;
        this.time = time;
        this.registerId = registerId;
    }
}
