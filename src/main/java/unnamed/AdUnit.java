package unnamed;

/**
 * One ad unit of an ad network: the network's name ("admob") and the unit id it is loaded with.
 */
public class AdUnit {

    public final String name;
    public final String unitId;

    public AdUnit(String name, String unitId) {
        this.name = name;
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public String getUnitId() {
        return unitId;
    }

    @Override
    public String toString() {
        return name;
    }
}
