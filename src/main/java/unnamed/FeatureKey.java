/*
 * Value key that pairs an API key with a feature, so the pair can be compared and hashed as one
 * unit. The third constructor argument is accepted but not stored. equals and hashCode use the
 * same two fields, so equal keys land in the same hash bucket.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.zabr;
import com.google.android.gms.common.internal.Objects;

public final class FeatureKey {

  public final ApiKey apiKey;
  public final Feature feature;

  public FeatureKey(ApiKey apiKey, Feature feature, zabr source) {
    this.apiKey = apiKey;
    this.feature = feature;
  }

  public static Feature getFeature(FeatureKey featureKey) {
    return featureKey.feature;
  }

  public static ApiKey getApiKey(FeatureKey featureKey) {
    return featureKey.apiKey;
  }

  @Override
  public final boolean equals(Object o) {
    // Two keys are equal only when both the API key and the feature match.
    if (o != null && o instanceof FeatureKey) {
      FeatureKey other = (FeatureKey) o;
      if (Objects.equal(apiKey, other.apiKey) && Objects.equal(feature, other.feature)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(apiKey, feature);
  }

  @Override
  public final String toString() {
    return Objects.toStringHelper(this).add("key", apiKey).add("feature", feature).toString();
  }
}
