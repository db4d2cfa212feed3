package unnamed;

/**
 * Settings of RemoteConfig: how long fetched values are kept before a fetch asks again.
 */
public class RemoteConfigSettings {

    /**
     * Firebase's default minimum fetch interval, 12 hours.
     */
    public static final long DEFAULT_FETCH_INTERVAL_SEC = 12 * 60 * 60L;

    public final long fetchIntervalSec;

    public RemoteConfigSettings(long fetchIntervalSec) {
        this.fetchIntervalSec = fetchIntervalSec;
    }

    public static class Builder {

        public long fetchIntervalSec = DEFAULT_FETCH_INTERVAL_SEC;

        public Builder setFetchIntervalSec(long fetchIntervalSec) {
            this.fetchIntervalSec = fetchIntervalSec;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(fetchIntervalSec);
        }
    }
}
