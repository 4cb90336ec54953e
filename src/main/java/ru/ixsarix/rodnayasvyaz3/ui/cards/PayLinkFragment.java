/*
 * Shows the payment links for topping up a number. onCreateView checks that five required child
 * views exist and builds the binding. It then reads the number, sum and links from the view model,
 * and if any of them fails its check it shows an error, navigates up and returns no view.
 * Otherwise it writes the caption with the number and sum, attaches the links adapter with two
 * handlers, and wires the pay button. The indicator and error text become the base class's
 * progressIndicator and errorView.
 */
package ru.ixsarix.rodnayasvyaz3.ui.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

import ru.ixsarix.rodnayasvyaz3.R;
import unnamed.AbstractTopUpFragment;
import unnamed.ButtonClickHandler;
import unnamed.EmptyList;
import unnamed.Exceptions;
import unnamed.Intrinsics;
import unnamed.Logger;
import unnamed.MediaBinding;
import unnamed.PayLinkHandler;
import unnamed.PaymentLinkAdapter;
import unnamed.ViewBindings;

public final class PayLinkFragment extends AbstractTopUpFragment {
    /**
     * Assigned only in onCreateView, once all five required views have been found.
     */
    public MediaBinding binding;

    public PayLinkFragment() {
        super("PayLink");
    }

    /**
     * Fails with an uninitialized-property exception when onCreateView has not assigned the
     * binding.
     */
    public final MediaBinding getBinding() {
        final MediaBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(logger, "create view");
        final View view = inflater.inflate(2131427404, container, false);
        // missingId tracks the ID being checked, so a failed lookup breaks out and the exception
        // names that view.
        int missingId = 2131230894;
        bind:
        {
            final Button payButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (payButton == null) {
                break bind;
            }
            missingId = 2131231027;
            final TextView errorText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (errorText == null) {
                break bind;
            }
            missingId = 2131231323;
            final RecyclerView linksList = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (linksList == null) {
                break bind;
            }
            missingId = 2131231357;
            final CircularProgressIndicator indicator =
                    (CircularProgressIndicator) ViewBindings.findChildViewById(view, missingId);
            if (indicator == null) {
                break bind;
            }
            missingId = 2131231513;
            final TextView amountText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (amountText == null) {
                break bind;
            }
            final FrameLayout root = (FrameLayout) view;
            binding = new MediaBinding(root, payButton, errorText, linksList, indicator, amountText);
            progressIndicator = (CircularProgressIndicator) getBinding().progressIndicator;
            errorView = (TextView) getBinding().errorText;
            ((TextView) getBinding().errorText).setOnClickListener(new ButtonClickHandler(this, (byte) 0));

            // Null values become an empty number, a zero sum and an empty list, so the checks
            // below need no null tests.
            String sNumber = getViewModel().number.getValue();
            if (sNumber == null) {
                sNumber = "";
            }
            final Integer sumValue = getViewModel().sum.getValue();
            final int summa = sumValue != null ? sumValue : 0;
            List links = getViewModel().links.getValue();
            if (links == null) {
                links = EmptyList.INSTANCE;
            }

            // Проверяем входные данные
            final String errorMessage;
            // Checks run in this order and only the first failure is reported. A number of "" with
            // a sum of 0 shows only the bad-number message.
            if (sNumber.length() == 0) {
                errorMessage = getString(R.string.badNumber);
            } else if (summa == 0) {
                // Only a sum of exactly zero reaches this message, which gets 100 and 20000 as its
                // format arguments.
                errorMessage = getString(R.string.isNotRangeSum, 100, 20000);
            } else
            if (links.isEmpty()) {
                errorMessage = getString(R.string.noLinkPay);
            } else {
                errorMessage = "";
            }

            // An empty message means every check passed.
            if (!errorMessage.isEmpty()) {
                showError(errorMessage);
                getNavController().navigateUp();
                return null;
            }

            ((TextView) getBinding().amountText).setText(getString(R.string.captionTopUpNumber, sNumber, summa));

            ((RecyclerView) getBinding().linksList).setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) getBinding().linksList).setAdapter(new PaymentLinkAdapter(
                    requireContext(),
                    links,
                    new PayLinkHandler(this, (byte) 0),
                    new PayLinkHandler(this, (byte) 1))
            );

            ((Button) getBinding().payButton).setOnClickListener(new ButtonClickHandler(this, (byte) 1));

            return (FrameLayout) getBinding().root;
        }
        // Reached only through a break, naming the resource of the view that was not found.
        Exceptions.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
