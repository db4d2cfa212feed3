/*
 * Named list of items, usually made through the mutable Builder, whose build wraps the list so the
 * group cannot change it; EMPTY is a group built with the Builder's defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {

    /**
     * Built with no setter calls, so it carries the Builder's default name and an empty item list.
     */
    public static final ItemGroup EMPTY = ItemGroup.builder()
            .build();

    public final String name;
    public final List items;

    /**
     * Unlike build, the constructor stores the list exactly as given, so a group made directly may
     * hold a modifiable or null list.
     */
    public ItemGroup(
            String name,
            List items) {
        this.name = name;
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List getItems() {
        return items;
    }

    public String getName() {

        return name;
    }

    public static final class Builder {

        public String name = "";
        public List items = new ArrayList<>();

        /**
         * Collections.unmodifiableList returns a read-only view rather than a copy, so later
         * changes to the list passed to setItems still show through the built group.
         */
        public ItemGroup build() {
            return new ItemGroup(
                    name,
                    Collections.unmodifiableList(items)
            );
        }

        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
