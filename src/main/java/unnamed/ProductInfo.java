package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A product that the store sells, with the offers of a subscription.
 */
public class ProductInfo {

    public final ProductDetails details;
    public final List<Offer> offers = new ArrayList<>();

    public ProductInfo(ProductDetails details) {
        this.details = details;
        if (details.getSubscriptionOfferDetails() != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                offers.add(new Offer(details, offer));
            }
        }
    }

    public String getId() {
        return details.getProductId();
    }

    /**
     * One offer of a subscription's base plan ("yearly", "monthly"): its recurring price, the days
     * of its free trial (null without one) and the token that a purchase flow for it needs.
     */
    public static class Offer {

        public final ProductDetails product;
        public final String basePlanId;
        public final String offerToken;
        public final ProductDetails.PricingPhase price;
        public final Integer freeTrialDays;

        public Offer(ProductDetails product, ProductDetails.SubscriptionOfferDetails offer) {
            this.product = product;
            this.basePlanId = offer.getBasePlanId();
            this.offerToken = offer.getOfferToken();
            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            // The recurring price is the last phase; a free phase before it is the trial.
            this.price = phases.get(phases.size() - 1);
            Integer trialDays = null;
            for (ProductDetails.PricingPhase phase : phases) {
                if (phase.getPriceAmountMicros() == 0) {
                    trialDays = periodToDays(phase.getBillingPeriod());
                    break;
                }
            }
            this.freeTrialDays = trialDays;
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }

        /**
         * The price divided over the given number of periods, in the price's currency.
         */
        public String formatPricePer(int periods) {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(price.getPriceCurrencyCode()));
            return format.format(price.getPriceAmountMicros() / 1e6 / periods);
        }
    }

    /**
     * Days of an ISO 8601 period such as "P3D", "P1W" or "P1M" (a month counts 30 days).
     */
    public static int periodToDays(String period) {
        int days = 0;
        Matcher matcher = Pattern.compile("(\\d+)([DWMY])").matcher(period);
        while (matcher.find()) {
            int count = Integer.parseInt(matcher.group(1));
            switch (matcher.group(2)) {
                case "W":
                    days += count * 7;
                    break;
                case "M":
                    days += count * 30;
                    break;
                case "Y":
                    days += count * 365;
                    break;
                default:
                    days += count;
            }
        }
        return days;
    }
}
