/*
 * Immutable NetworkInfo value that holds a network type and a mobile subtype, either of which may
 * be null. The nested Builder collects both through its setters, and build() passes them to the
 * constructor. equals, hashCode and toString all treat null as a value of its own.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkInfo {
    public final NetworkInfo.NetworkType networkType;
    public final NetworkInfo.MobileSubtype mobileSubtype;

    /**
     * Fields stay null until set, and build() does not check them, so an unset field becomes a
     * null in the result.
     */
    public static final class Builder extends NetworkInfo.BaseBuilder {
        public NetworkInfo.NetworkType networkType;
        public NetworkInfo.MobileSubtype mobileSubtype;

        public Builder() {
        }

        @Override
        public NetworkInfo.BaseBuilder setNetworkType(NetworkInfo.NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public NetworkInfo.BaseBuilder setMobileSubtype(NetworkInfo.MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public NetworkInfo build() {
            return new NetworkConnectionInfo(this.networkType, this.mobileSubtype);
        }
    }

    public NetworkConnectionInfo(NetworkInfo.NetworkType networkType, NetworkInfo.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public NetworkInfo.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    public NetworkInfo.NetworkType getNetworkType() {
        return this.networkType;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof NetworkInfo)) {
            return false;
        } else {
            NetworkInfo that = (NetworkInfo)other;
            NetworkInfo.NetworkType type = this.networkType;
            // Two nulls match; a null against a non-null does not.
            if (type == null) {
                if (that.getNetworkType() != null) {
                    return false;
                }
            } else if (!type.equals(that.getNetworkType())) {
                return false;
            }

            NetworkInfo.MobileSubtype subtype = this.mobileSubtype;
            NetworkInfo.MobileSubtype otherSubtype = that.getMobileSubtype();
            if (subtype == null) {
                if (otherSubtype != null) {
                    return false;
                }
            } else if (!subtype.equals(otherSubtype)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        NetworkInfo.NetworkType type = this.networkType;
        int subtypeHash = 0;
        int hash;
        if (type == null) {
            hash = 0;
        } else {
            hash = type.hashCode();
        }

        // The constant 1000003 spreads the type hash before the subtype hash is XORed in. With
        // both fields null, the int product wraps, and the result is (0 ^ 1000003) * 1000003 =
        // -721379959.
        hash = (hash ^ 1000003) * 1000003;
        NetworkInfo.MobileSubtype subtype = this.mobileSubtype;
        if (subtype != null) {
            subtypeHash = subtype.hashCode();
        }

        // Both fields feed the hash exactly as equals compares them, so equal objects of this
        // class get equal hashes.
        return hash ^ subtypeHash;
    }

    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
