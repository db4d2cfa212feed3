/*
 * Declares an abstract ad configuration holding an info object, an item list, a count, a name, a
 * platform and start and end times, with an abstract builder whose setters return the builder for
 * chaining. builder() always returns an S3.Builder, so S3 supplies the concrete storage and
 * build().
 */
package unnamed;

import java.util.List;

public abstract class AdConfig {
    public static AdConfig.Builder builder() {
        return new S3.Builder();
    }

    public abstract P7 getInfo();

    public abstract List getItems();

    public abstract Integer getCount();

    public abstract String getName();

    public abstract tz getPlatform();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public static abstract class Builder {
        public abstract AdConfig build();

        public abstract Builder setInfo(P7 info);

        public abstract Builder setItems(List items);

        public abstract Builder setCount(Integer count);

        public abstract Builder setName(String name);

        public abstract Builder setPlatform(tz platform);

        public abstract Builder setStartTime(long startTime);

        public abstract Builder setEndTime(long endTime);

        /**
         * The int is boxed before it reaches setCount, so this overload can never pass a null
         * count.
         */
        public Builder withCount(int count) {
            return setCount(count);
        }

        public Builder withName(String name) {
            return setName(name);
        }
    }

}
