package unnamed;

import android.content.res.Resources;

import java.util.List;

/**
 * The yearly and monthly plans of the Pro subscription, as the store offers them. A plan that
 * the store doesn't offer (or before the products load) is null.
 */
public abstract class SubscriptionPlans {

    public static final String YEARLY = "yearly";
    public static final String MONTHLY = "monthly";

    /**
     * The offer of the base plan; one with a free trial comes first.
     */
    public static ProductInfo.Offer getPlan(String basePlanId) {
        List<ProductInfo> products = BillingManager.getInstance().getProducts();
        if (products == null) {
            return null;
        }
        ProductInfo.Offer plan = null;
        for (ProductInfo product : products) {
            if (!BillingManager.SUBSCRIPTION.equals(product.getId())) {
                continue;
            }
            for (ProductInfo.Offer offer : product.offers) {
                if (basePlanId.equals(offer.basePlanId) && (plan == null || plan.freeTrialDays == null)) {
                    plan = offer;
                }
            }
        }
        return plan;
    }

    public static ProductInfo.Offer getYearlyPlan() {
        return getPlan(YEARLY);
    }

    public static ProductInfo.Offer getMonthlyPlan() {
        return getPlan(MONTHLY);
    }

    public static boolean hasYearlyPlan() {
        return getYearlyPlan() != null;
    }

    public static boolean hasMonthlyPlan() {
        return getMonthlyPlan() != null;
    }

    /**
     * The yearly price with what it comes to per month.
     */
    public static String getYearlyPrice(Resources resources) {
        ProductInfo.Offer plan = getYearlyPlan();
        return resources.getString(AppResources.StringIds.sub_yearly_price_with_monthly,
                plan.getFormattedPrice(), plan.formatPricePer(12));
    }

    public static String getMonthlyPrice() {
        return getMonthlyPlan().getFormattedPrice();
    }

    public static Integer getYearlyFreeTrialDays() {
        return getYearlyPlan().freeTrialDays;
    }

    public static Integer getMonthlyFreeTrialDays() {
        return getMonthlyPlan().freeTrialDays;
    }
}
