package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad set up for one touchpoint (a place in the app where an ad may show): the ad network and
 * its ad unit id. A config without an ad unit id is disabled.
 */
public class AdTouchPointConfig {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_ADMOB = 1;

    public String name;
    public String adUnitId;
    public String network;

    public AdTouchPointConfig() {
    }

    public AdTouchPointConfig(String name) {
        this.name = name;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * The network that serves the ad; rewarded placements name it their provider.
     */
    public void setProvider(String provider) {
        this.network = provider;
    }

    public boolean isEnabled() {
        return !StringUtils.isEmpty(adUnitId);
    }

    public int getNetworkType() {
        return "admob".equals(network) ? NETWORK_ADMOB : NETWORK_NONE;
    }

    /**
     * The ad unit ids to try, in order.
     */
    public List<String> getAdUnits() {
        List<String> adUnits = new ArrayList<>();
        if (isEnabled()) {
            adUnits.add(adUnitId);
        }
        return adUnits;
    }

    /**
     * The ad units to try, in order, with the network that serves each.
     */
    public List<AdUnit> getAssets() {
        List<AdUnit> assets = new ArrayList<>();
        for (String unitId : getAdUnits()) {
            assets.add(new AdUnit(network, unitId));
        }
        return assets;
    }

    @Override
    public String toString() {
        return "AdTouchPointConfig{" + name + ", " + network + ", " + adUnitId + "}";
    }
}
