/*
 * A value object whose five final fields are filled once through the nested Builder and read back
 * through the Settings2 getters. The getter names do not match the field names: getTag returns
 * uri, getLabel returns fid, getDescription returns refreshToken, getPolicy returns authToken, and
 * getStatus returns responseCode. equals and hashCode treat a null field as an ordinary value, so
 * two instances built with the same settings, including unset ones, compare equal and hash alike.
 */
package unnamed;

public final class InstallationResponse extends Settings2 {
    private final AuthTokenResult authToken;
    private final String fid;
    private final Status2 responseCode;
    private final String refreshToken;
    private final String uri;

    /**
     * Private, so instances come only from Builder.build. The three Strings arrive in the order
     * uri, fid, refreshToken, and swapping any two of them would compile without error.
     */
    private InstallationResponse(String str, String str2, String str3, AuthTokenResult authTokenResult, Status2 status2) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = authTokenResult;
        this.responseCode = status2;
    }

    @Override
    public String getTag() {
        return this.uri;
    }

    @Override
    public AuthTokenResult getPolicy() {
        return this.authToken;
    }

    @Override
    public String getLabel() {
        return this.fid;
    }

    @Override
    public String getDescription() {
        return this.refreshToken;
    }

    @Override
    public Status2 getStatus() {
        return this.responseCode;
    }

    @Override
    public String toString() {
        // Prints every field, with null fields shown as the text null.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Settings2, not only this class, and compares through the getters. So another
        // Settings2 implementation with the same getter values counts as equal.
        if (!(obj instanceof Settings2)) {
            return false;
        }
        Settings2 installationResponse = (Settings2) obj;
        String str = this.uri;
        // Each nested check treats null as equal only to null. The first field that differs drops
        // through to the final return false.
        if (str == null ? installationResponse.getTag() == null : str.equals(installationResponse.getTag())) {
            str = this.fid;
            if (str == null ? installationResponse.getLabel() == null : str.equals(installationResponse.getLabel())) {
                str = this.refreshToken;
                if (str == null ? installationResponse.getDescription() == null : str.equals(installationResponse.getDescription())) {
                    AuthTokenResult authTokenResult = this.authToken;
                    if (authTokenResult == null ? installationResponse.getPolicy() == null : authTokenResult.equals(installationResponse.getPolicy())) {
                        Status2 status2 = this.responseCode;
                        if (status2 == null) {
                            if (installationResponse.getStatus() == null) {
                                return true;
                            }
                        } else if (status2.equals(installationResponse.getStatus())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Starts from uri's hash XOR 1000003. For each later field it multiplies by 1000003 and
        // XORs in that field's hash, with null counting as 0, and int overflow wraps. With every
        // field null, the result is 1000003 to the fifth power, cut to 32 bits.
        int hashCode = (((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode());
        hashCode = (hashCode * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode());
        hashCode = (hashCode * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode());
        hashCode *= 1000003;
        if (this.responseCode != null) {
            i = this.responseCode.hashCode();
        }
        return hashCode ^ i;
    }

    /**
     * Every field starts null, and each setter overwrites one field and returns this for chaining.
     * build checks nothing and copies the current values into a new instance on each call, so
     * later setter calls do not change instances already built.
     */
    public static final class Builder extends Settings2.Builder {
        private AuthTokenResult authToken;
        private String fid;
        private Status2 responseCode;
        private String refreshToken;
        private String uri;

        @Override
        public Settings2.Builder setTag(String str) {
            this.uri = str;
            return this;
        }

        @Override
        public Settings2.Builder setPolicy(AuthTokenResult authTokenResult) {
            this.authToken = authTokenResult;
            return this;
        }

        @Override
        public Settings2.Builder setLabel(String str) {
            this.fid = str;
            return this;
        }

        @Override
        public Settings2.Builder setDescription(String str) {
            this.refreshToken = str;
            return this;
        }

        @Override
        public Settings2.Builder setStatus(Status2 status2) {
            this.responseCode = status2;
            return this;
        }

        @Override
        public Settings2 build() {
            return new InstallationResponse(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode);
        }
    }
}
