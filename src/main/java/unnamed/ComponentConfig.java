/*
 * Value type holding a Context, two ConfigValue entries and a string key. Instances come from
 * create, which builds the generated AutoValue_ComponentConfig implementation that supplies the
 * four getters.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentConfig {

    public static ComponentConfig create(Context context, ConfigValue firstValue, ConfigValue secondValue, String key) {
        return new AutoValue_ComponentConfig(context, firstValue, secondValue, key);
    }

    public abstract Context getContext();

    public abstract String getKey();

    public abstract ConfigValue getPrimary();

    public abstract ConfigValue getSecondary();
}
