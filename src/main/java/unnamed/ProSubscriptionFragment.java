/*
 * Shows the subscription offer screen. show either puts up a no-connection dialog or adds the
 * fragment over a container and records it on the back stack. Once the view exists, onViewCreated
 * runs bindView straight away if products are loaded; otherwise it waits for them and posts
 * bindView to the view's handler. bindView shows or hides the benefit rows, the yearly and monthly
 * cards, the prices, the trial labels and the title, wires the click listeners, and selects yearly
 * first. The chosen plan lives only in the radio buttons: getSelectedPlan reads them, Continue
 * starts a purchase with that plan, and Close removes the fragment and pops the back stack.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.card.MaterialCardView;
import com.solsavex.addtext.AddTextApplication;

public class ProSubscriptionFragment extends Fragment {
    private static final String FRAG_TAG = "tag_poxFrag";
    /**
     * Card and radio views are assigned only in bindCardClicks and only for a plan that exists, so
     * they stay null for a missing plan.
     */
    public MaterialCardView yearlyCard;
    public MaterialCardView monthlyCard;
    public RadioButton yearlyRadio;
    public RadioButton monthlyRadio;
    /**
     * The trial labels are looked up in bindView only when their plan exists.
     */
    public TextView yearlyFreeLabel;
    public TextView monthlyFreeLabel;
    /**
     * Set in bindView: a trial flag becomes true only when its plan exists and reports trial days,
     * and stays false otherwise. The hasPlan flags decide which cards bindCardClicks wires up.
     */
    public boolean yearlyFreeTrial;
    public boolean monthlyFreeTrial;
    public boolean hasYearlyPlan;
    public boolean hasMonthlyPlan;

    /**
     * When offline, only a dialog is shown and nothing is added. When online, a new instance is
     * added over containerId, sliding up on enter and pop-enter and sliding down on exit and
     * pop-exit.
     */
    public static void show(int containerId, FragmentActivity activity) {
        if (!NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            DialogHelper.showNoConnectionDialog(activity);
        }
        else {
            Fragment tenFreeDaysSubFrag = new ProSubscriptionFragment();
            FragmentManager fragManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
            transaction.add(containerId, tenFreeDaysSubFrag, FRAG_TAG);
            // The back-stack entry lets the Back button and close() undo the add by popping it.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Needs loaded products; onViewCreated delays the call until they arrive.
     */
    public final void bindView(View rootView) {
        // hide/show ad free
        if (BillingManager.getInstance().getState().isAdFree()) {
            rootView.findViewById(R.id.benefit_ad_free).setVisibility(View.GONE);
        }
        else {
            rootView.findViewById(R.id.benefit_ad_free).setVisibility(View.VISIBLE);
        }
        // hide/show premium shapes
        if (BillingManager.getInstance().getState().hasPremiumShapes()) {
            rootView.findViewById(R.id.benefit_premium_shapes).setVisibility(View.GONE);
        }
        else {
            rootView.findViewById(R.id.benefit_premium_shapes).setVisibility(View.VISIBLE);
        }

        // yearly plans
        this.hasYearlyPlan = SubscriptionPlans.hasYearlyPlan();
        if (this.hasYearlyPlan) {
            rootView.findViewById(R.id.yearly_card).setVisibility(View.VISIBLE);
            TextView yearlyPriceTextView = rootView.findViewById(R.id.yearly_price_txt);
            yearlyPriceTextView.setText(SubscriptionPlans.getYearlyPrice(getResources()));

            this.yearlyFreeLabel = rootView.findViewById(R.id.txt_yearly_free);
            Integer yearlyFreeTrialDays = SubscriptionPlans.getYearlyFreeTrialDays();
            // StringUtils.isEmpty is given the Integer day count. When it reports empty, the trial
            // flag is cleared and the label hidden; otherwise the day count, for example 7, is
            // formatted into sub_free_for_days1.
            if (StringUtils.isEmpty(yearlyFreeTrialDays)) {
                this.yearlyFreeTrial = false;
                this.yearlyFreeLabel.setVisibility(View.GONE);
            }
            else {
                this.yearlyFreeTrial = true;
                this.yearlyFreeLabel.setText(getString(R.string.sub_free_for_days1, yearlyFreeTrialDays));
            }
        }
        else {
            rootView.findViewById(R.id.yearly_card).setVisibility(View.GONE);
        }

        // monthly plans
        this.hasMonthlyPlan = SubscriptionPlans.hasMonthlyPlan();
        if (this.hasMonthlyPlan) {
            rootView.findViewById(R.id.monthly_card).setVisibility(View.VISIBLE);
            TextView monthlyPriceTextView = rootView.findViewById(R.id.monthly_price_txt);
            monthlyPriceTextView.setText(SubscriptionPlans.getMonthlyPrice());

            this.monthlyFreeLabel = rootView.findViewById(R.id.txt_monthly_free);
            Integer monthlyFreeTrialDays = SubscriptionPlans.getMonthlyFreeTrialDays();
            // Same rule as the yearly plan: an empty day count clears the monthly trial flag and
            // hides its label.
            if (StringUtils.isEmpty(monthlyFreeTrialDays)) {
                this.monthlyFreeTrial = false;
                this.monthlyFreeLabel.setVisibility(View.GONE);
            }
            else {
                this.monthlyFreeTrial = true;
                this.monthlyFreeLabel.setText(getString(R.string.sub_free_for_days1, monthlyFreeTrialDays));
            }
        }
        else {
            rootView.findViewById(R.id.monthly_card).setVisibility(View.GONE);
        }

        // try title
        boolean anyIntrOffer = this.yearlyFreeTrial || this.monthlyFreeTrial;
        // The for-free title is used when either plan offers a trial, and the plain title when
        // neither does.
        if (anyIntrOffer) {
            ((TextView) rootView.findViewById(R.id.try_sub_pro_title)).setText(R.string.sub_unlock_pro_features_for_free_title);
        }
        else {
            ((TextView) rootView.findViewById(R.id.try_sub_pro_title)).setText(R.string.sub_unlock_pro_features_title);
        }

        // Must run before selectYearly, because selectYearly uses the card and radio fields that
        // bindCardClicks assigns.
        bindCardClicks(rootView);
        if (this.hasYearlyPlan) {
            // Yearly is chosen first when it is offered. With only a monthly plan nothing is
            // checked until the user taps, and getSelectedPlan returns null in the meantime.
            selectYearly();
        }

        rootView.findViewById(R.id.continueButton).setOnClickListener(this::onContinueClick);
        rootView.findViewById(R.id.closeButton).setOnClickListener(this::onCloseClick);
    }

    /**
     * Makes monthly the chosen plan: checks its radio, unchecks yearly, outlines the monthly card
     * in the theme's themeElementColor and the yearly card in the softer fixed color, and bolds
     * the monthly trial label. It uses both plans' cards, radios and labels, so all of them must
     * already be assigned.
     */
    public final void selectMonthly() {
        this.yearlyRadio.setChecked(false);
        this.monthlyRadio.setChecked(true);
        this.yearlyCard.setStrokeColor(getResources().getColor(R.color.themeElementColorHackSoft));
        this.monthlyCard.setStrokeColor(ColorUtils.getColor(getActivity(), (ColorDefaults.resolveAttribute(getActivity(), Attrs.themeElementColor))));
        this.monthlyCard.invalidate();
        this.yearlyCard.invalidate();
        this.yearlyFreeLabel.setTypeface(Typeface.DEFAULT);
        // Bold is added on top of the label's current typeface, while the other label is reset to
        // Typeface.DEFAULT.
        this.monthlyFreeLabel.setTypeface(this.monthlyFreeLabel.getTypeface(), Typeface.BOLD);
        View rootView = getView();
        // getView is null once the fragment's view is destroyed, so the free-trial benefit rows
        // are then left as they are.
        if (rootView != null) {
            // The free-trial benefit and its reminder are shown only when the chosen plan has a
            // trial.
            rootView.findViewById(R.id.benefit_free_trial).setVisibility(this.monthlyFreeTrial ? View.VISIBLE : View.GONE);
            rootView.findViewById(R.id.benefit_free_trial_reminder).setVisibility(this.monthlyFreeTrial ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Mirror of selectMonthly with yearly as the chosen plan; it also uses both plans' views, so
     * they must be assigned first.
     */
    public final void selectYearly() {
        this.yearlyRadio.setChecked(true);
        this.monthlyRadio.setChecked(false);
        this.yearlyCard.setStrokeColor(ColorUtils.getColor(getActivity(), (ColorDefaults.resolveAttribute(getActivity(), Attrs.themeElementColor))));
        this.monthlyCard.setStrokeColor(getResources().getColor(R.color.themeElementColorHackSoft));
        this.monthlyCard.invalidate();
        this.yearlyCard.invalidate();
        this.yearlyFreeLabel.setTypeface(this.yearlyFreeLabel.getTypeface(), Typeface.BOLD);
        this.monthlyFreeLabel.setTypeface(Typeface.DEFAULT);
        View rootView = getView();
        if (rootView != null) {
            rootView.findViewById(R.id.benefit_free_trial).setVisibility(this.yearlyFreeTrial ? View.VISIBLE : View.GONE);
            rootView.findViewById(R.id.benefit_free_trial_reminder).setVisibility(this.yearlyFreeTrial ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pro_subscription_cld2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null product list from BillingManager means products are not loaded yet.
        if (BillingManager.getInstance().getProducts() == null) {
            // products not loaded yet: bind once they arrive
            BillingManager.getInstance().doOnProductsLoaded(()-> {
                // bindView is posted through the view's handler so it runs on the thread that owns
                // the view, whichever thread runs the loaded callback; getHandler returns null if
                // the view is not attached at that moment.
                view.getHandler().post(()-> bindView(view));
            });
        }
        else {
            bindView(view);
        }
    }

    /**
     * Removes the fragment with slide animations, then pops the entry that show added; the commit
     * and the pop are both queued rather than run at once.
     */
    public void close() {
        FragmentManager fragMan = getActivity().getSupportFragmentManager();
        fragMan.beginTransaction().setCustomAnimations(R.anim.slide_up, R.anim.slide_down).remove(this).commit();
        // we pushed this fragment to backstack so pop
        fragMan.popBackStack();
    }

    /**
     * Reads the choice from the radio buttons, since no separate field stores it; the null checks
     * cover a plan whose radio was never bound. Returns null when neither radio is checked.
     */
    public final ProductInfo.Offer getSelectedPlan() {
        if (this.yearlyRadio != null && this.yearlyRadio.isChecked()) {
            return SubscriptionPlans.getYearlyPlan();
        }
        else if (this.monthlyRadio != null && this.monthlyRadio.isChecked()) {
            return SubscriptionPlans.getMonthlyPlan();
        }
        return null;
    }

    /**
     * Each plan's card and radio both call the same select method, so tapping either part chooses
     * that plan. bindView must set the hasPlan flags before this runs.
     */
    public final void bindCardClicks(View rootView) {
        if (this.hasYearlyPlan) {
            this.yearlyCard = rootView.findViewById(R.id.yearly_card);
            this.yearlyRadio = rootView.findViewById(R.id.yearlyRadioButton);
            this.yearlyCard.setOnClickListener(this::onYearlyCardClick);
            this.yearlyRadio.setOnClickListener(this::onYearlyRadioClick);
        }
        if (this.hasMonthlyPlan) {
            this.monthlyCard = rootView.findViewById(R.id.monthly_card);
            this.monthlyRadio = rootView.findViewById(R.id.monthlyRadioButton);
            this.monthlyCard.setOnClickListener(this::onMonthlyCardClick);
            this.monthlyRadio.setOnClickListener(this::onMonthlyRadioClick);
        }
    }

    public final void onYearlyCardClick(View v) {
        selectYearly();
    }

    public final void onYearlyRadioClick(View v) {
        selectYearly();
    }

    public final void onMonthlyCardClick(View v) {
        selectMonthly();
    }

    public final void onMonthlyRadioClick(View v) {
        selectMonthly();
    }

    /**
     * Passes whatever getSelectedPlan returns, including null when no plan is checked, straight to
     * launchPurchase.
     */
    public final void onContinueClick(View v) {
        BillingManager.getInstance().launchPurchase(getActivity(), getSelectedPlan());
    }

    public final void onCloseClick(View v) {
        close();
    }
}
