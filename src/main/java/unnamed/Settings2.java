/*
 * Describes a settings value that exposes a policy, a status, a tag, a label and a description,
 * and is assembled through the abstract Builder.
 */
package unnamed;

abstract public class Settings2 {

    public enum Status2 {
        OK,
        BAD_CONFIG
    }

    public abstract AuthTokenResult getPolicy();

    public abstract Status2 getStatus();

    public abstract String getTag();

    public abstract String getLabel();

    public abstract String getDescription();

    public static Builder builder() {
        // Each call hands out a new AutoValue_Settings.Builder, so no two callers share a builder.
        AutoValue_Settings.Builder builder = new AutoValue_Settings.Builder();
        return builder;
    }

    public abstract static class Builder {
        public abstract Builder setPolicy(AuthTokenResult authTokenResult);

        public abstract Builder setStatus(Status2 status);

        public abstract Builder setTag(String tag);

        public abstract Builder setLabel(String label);

        public abstract Builder setDescription(String description);

        public abstract Settings2 build();
    }

}
