package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the user owns, as the store last reported it: the Pro subscription and the one-time
 * products. A pending purchase gives nothing until the store reports it as purchased.
 */
public class PurchaseTracker {

    public final Set<String> ownedProducts = new HashSet<>();

    /**
     * Replaces what is owned by the given purchases; true when that changed anything.
     */
    public synchronized boolean setPurchases(List<Purchase> purchases) {
        Set<String> owned = new HashSet<>();
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owned.addAll(purchase.getProducts());
            }
        }
        if (owned.equals(ownedProducts)) {
            return false;
        }
        ownedProducts.clear();
        ownedProducts.addAll(owned);
        return true;
    }

    public synchronized boolean owns(String productId) {
        return ownedProducts.contains(productId);
    }

    /**
     * Pro comes with the subscription or the lifetime purchase.
     */
    public boolean hasProAccess() {
        return owns(BillingManager.SUBSCRIPTION) || isLifetimeProPurchased();
    }

    public boolean isLifetimeProPurchased() {
        return owns(BillingManager.LIFETIME_PRO);
    }

    public boolean isAdRemoverPurchased() {
        return owns(BillingManager.AD_REMOVER);
    }

    public boolean isPremiumShapesPurchased() {
        return owns(BillingManager.PREMIUM_SHAPES);
    }

    /**
     * No banner or native ads: Pro or the ad remover.
     */
    public boolean isAdFree() {
        return hasProAccess() || isAdRemoverPurchased();
    }

    public boolean hasPremiumShapes() {
        return hasProAccess() || isPremiumShapesPurchased();
    }
}
