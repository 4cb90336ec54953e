/*
 * Builds the media settings form and fills it from the CallSettingsViewModel. A spinner lists one
 * entry per PhaseKind value, each with a VideoConfig built from fixed numbers and the current
 * frame rate. Four text fields show the frame rate, bitrate, quality and buffer size. The spinner
 * starts on the entry whose leading number equals selectedResolution, and each widget gets its
 * listener only after its starting value is set. A null frame rate falls back to 10 and the other
 * null values fall back to 0; if an expected child view is missing, the error is logged and no
 * view is returned.
 */
package ru.ixsarix.rodnayasvyaz3.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import ru.ixsarix.rodnayasvyaz3.R;

import unnamed.TextWatcher2;
import unnamed.LazyViewModel;
import unnamed.ViewModelProviderFactory;
import unnamed.PhaseKind;
import unnamed.VideoConfig;
import unnamed.Reflection;
import unnamed.ViewLookup;
import unnamed.StringParser;
import unnamed.ResolutionValues;
import unnamed.Logger2;
import unnamed.CallSettingsViewModel;
import unnamed.ArrayIterator;
import unnamed.NumberParsing;
import unnamed.MediaBinding;
import unnamed.ItemSelectedListener;
import unnamed.BaseFragment;
import unnamed.KClass;
import unnamed.Logger3;
import unnamed.FocusListener;

public final class SettingsFragmentMedia extends BaseFragment {

    public MediaBinding binding;

    /**
     * Resolved on first getMediaViewModel call; every field below is read from it.
     */
    public final LazyViewModel mediaViewModel;

    public SettingsFragmentMedia() {
        super("Settings.Media");
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CallSettingsViewModel.class);
        ViewModelProviderFactory storeProducer = new ViewModelProviderFactory(this, (byte) 0);
        ViewModelProviderFactory extrasProducer = new ViewModelProviderFactory(this, (byte) 1);
        ViewModelProviderFactory factoryProducer = new ViewModelProviderFactory(this, (byte) 2);
        // The producers are passed in the order store, factory, extras.
        mediaViewModel = new LazyViewModel(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final CallSettingsViewModel getMediaViewModel() {
        return (CallSettingsViewModel) mediaViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.debug(logger, "create view");
        // The layout root is later cast to ScrollView, so the inflated layout must have a
        // ScrollView at its root.
        View view = inflater.inflate(2131427410, container, false);
        // id tracks the view being looked up, so the failure log names the first one missing.
        // Labels and layouts are checked only for presence and are not kept in the binding.
        int id = R.id.bufferField;
        EditText bufferField = (EditText) ViewLookup.findChildViewById(view, 2131231010);
        if (bufferField != null) {
            id = R.id.bufferLayout;
            if (((LinearLayout) ViewLookup.findChildViewById(view, 2131231011)) != null) {
                id = R.id.bufferText;
                if (((TextView) ViewLookup.findChildViewById(view, 2131231012)) != null) {
                    id = R.id.bitrateField;
                    EditText bitrateField = (EditText) ViewLookup.findChildViewById(view, 2131231180);
                    if (bitrateField != null) {
                        id = R.id.bitrateLayout;
                        if (((LinearLayout) ViewLookup.findChildViewById(view, 2131231181)) != null) {
                            id = R.id.bitrateText;
                            if (((TextView) ViewLookup.findChildViewById(view, 2131231182)) != null) {
                                id = R.id.qualityField;
                                EditText qualityField = (EditText) ViewLookup.findChildViewById(view, 2131231340);
                                if (qualityField != null) {
                                    id = R.id.qualityLayout;
                                    if (((LinearLayout) ViewLookup.findChildViewById(view, 2131231341)) != null) {
                                        id = R.id.qualityText;
                                        if (((TextView) ViewLookup.findChildViewById(view, 2131231342)) != null) {
                                            ScrollView scrollView = (ScrollView) view;
                                            id = R.id.frameRateField;
                                            EditText frameRateFiled = (EditText) ViewLookup.findChildViewById(view, 2131231552);
                                            if (frameRateFiled != null) {
                                                id = R.id.frameRateLayout;
                                                if (((LinearLayout) ViewLookup.findChildViewById(view, 2131231553)) != null) {
                                                    id = R.id.frameRateText;
                                                    if (((TextView) ViewLookup.findChildViewById(view, 2131231554)) != null) {
                                                        id = R.id.resolution;
                                                        if (((TextView) ViewLookup.findChildViewById(view, 2131231557)) != null) {
                                                            id = R.id.resolutionLayout;
                                                            if (((LinearLayout) ViewLookup.findChildViewById(view, 2131231558)) != null) {
                                                                id = R.id.resolutionSpinner;
                                                                Spinner resolutionSpinner = (Spinner) ViewLookup.findChildViewById(view, 2131231559);
                                                                if (resolutionSpinner != null) {
                                                                    id = R.id.resolutionText;
                                                                    if (((TextView) ViewLookup.findChildViewById(view, 2131231560)) != null) {
                                                                        this.binding = new MediaBinding(scrollView, bufferField, bitrateField, qualityField, frameRateFiled, resolutionSpinner);
                                                                        // The form's title is published through the view
                                                                        // model rather than set on a view here.
                                                                        getMediaViewModel().title.setValue(getString(2131886824));
                                                                        ArrayList arrayList = new ArrayList();
                                                                        ResolutionValues entries = PhaseKind.entries;
                                                                        ArrayIterator iterator = new ArrayIterator(entries, (byte) 0);
                                                                        while (iterator.hasNext()) {
                                                                            PhaseKind phaseKind = (PhaseKind) iterator.next();
                                                                            // The frame rate is read again on every pass; null
                                                                            // becomes 10, and it is the last VideoConfig
                                                                            // argument.
                                                                            Integer num = (Integer) getMediaViewModel().frameRate.getValue();
                                                                            int intValue = num != null ? num.intValue() : 10;
                                                                            int ordinal = phaseKind.ordinal();
                                                                            // Ordinal 2 gets (640, 480, 256000, 512000), 3 gets
                                                                            // (1280, 960, 512000, 1000000), and 4 gets (1920,
                                                                            // 1440, 2000000, 4000000). Ordinal 1 and any other
                                                                            // ordinal get (352, 288, 128000, 256000). Each entry
                                                                            // is the label, the kind, and that config's string
                                                                            // form.
                                                                            arrayList.add(phaseKind.label + ": " + phaseKind + " " + (ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? new VideoConfig(352L, 288L, 128000L, 256000L, intValue) : new VideoConfig(1920L, 1440L, 2000000L, 4000000L, intValue) : new VideoConfig(1280L, 960L, 512000L, 1000000L, intValue) : new VideoConfig(640L, 480L, 256000L, 512000L, intValue) : new VideoConfig(352L, 288L, 128000L, 256000L, intValue)));
                                                                        }
                                                                        ((Spinner) binding.resolutionSpinner).setAdapter(new ArrayAdapter(requireActivity(), 2131427517, arrayList));
                                                                        // Finds the index of the first entry whose leading
                                                                        // word parses to the selected resolution.
                                                                        Spinner spinner = (Spinner) binding.resolutionSpinner;
                                                                        Iterator it = arrayList.iterator();
                                                                        int i = 0;
                                                                        while (true) {
                                                                            if (!it.hasNext()) {
                                                                                // The loop ran out without a match, so the index
                                                                                // becomes -1.
                                                                                i = -1;
                                                                                break;
                                                                            }
                                                                            Object next = it.next();
                                                                            // An entry whose first word is not an integer gets
                                                                            // -1 and is compared as such.
                                                                            Integer intOrNull = NumberParsing.toIntOrNull(StringParser.firstWord((String) next));
                                                                            int intValue2 = intOrNull != null ? intOrNull.intValue() : -1;
                                                                            Integer num2 = (Integer) getMediaViewModel().selectedResolution.getValue();
                                                                            // A null selectedResolution never matches, so the
                                                                            // index ends up -1.
                                                                            if (num2 != null && intValue2 == num2.intValue()) {
                                                                                break;
                                                                            }
                                                                            i++;
                                                                        }
                                                                        spinner.setSelection(i);
                                                                        ((Spinner) binding.resolutionSpinner).setOnItemSelectedListener(new ItemSelectedListener(arrayList, this, (byte) 1));
                                                                        // An int always gives a non-empty string, so the
                                                                        // "10" fallback applies only when the frame rate is
                                                                        // null.
                                                                        Integer num2 = (Integer) getMediaViewModel().frameRate.getValue();
                                                                        String valueOf2 = num2 != null ? String.valueOf(num2.intValue()) : null;
                                                                        if (valueOf2 == null) {
                                                                            valueOf2 = "";
                                                                        }
                                                                        if (valueOf2.length() == 0) {
                                                                            valueOf2 = "10";
                                                                        }
                                                                        ((EditText) binding.frameRateField).setText(valueOf2);
                                                                        ((EditText) binding.frameRateField).setOnFocusChangeListener(new FocusListener(this, (byte) 0));
                                                                        Float f = (Float) getMediaViewModel().bitrate.getValue();
                                                                        // (int) truncates toward zero, so a bitrate of 96.9
                                                                        // shows as 96; null shows 0. Locale.ROOT keeps the
                                                                        // digits ASCII whatever the device locale.
                                                                        int intValue3 = f != null ? (int) f.floatValue() : 0;
                                                                        ((EditText) binding.bitrateField).setText(String.format(Locale.ROOT, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue3)}, 1)));
                                                                        ((EditText) binding.bitrateField).addTextChangedListener(new TextWatcher2(this, (byte) 0));
                                                                        // Quality follows the same rule as bitrate:
                                                                        // truncated, with null shown as 0.
                                                                        Float f2 = (Float) getMediaViewModel().quality.getValue();
                                                                        ((EditText) binding.qualityField).setText(String.format(Locale.ROOT, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(f2 != null ? (int) f2.floatValue() : 0)}, 1)));
                                                                        ((EditText) binding.qualityField).addTextChangedListener(new TextWatcher2(this, (byte) 1));
                                                                        // A null buffer size is shown as 0. Like frame rate,
                                                                        // this field gets a focus-change listener rather
                                                                        // than a text watcher.
                                                                        Long l = (Long) getMediaViewModel().bufferSize.getValue();
                                                                        long longValue = l != null ? l.longValue() : 0L;
                                                                        ((EditText) binding.bufferField).setText(String.format(Locale.ROOT, "%d", Arrays.copyOf(new Object[]{Long.valueOf(longValue)}, 1)));
                                                                        ((EditText) binding.bufferField).setOnFocusChangeListener(new FocusListener(this, (byte) 1));
                                                                        // Reached only after every lookup succeeded and all
                                                                        // widgets were filled in and wired up.
                                                                        ScrollView root = (ScrollView) binding.root;
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Logs the resource name of the first missing view; returning null leaves the fragment
        // without a view.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
