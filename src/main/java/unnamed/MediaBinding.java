/*
 * One binding type serves three screens. Each six-view constructor fills only its own screen's
 * fields and leaves the rest null, and the no-argument constructor leaves every field null. The
 * fields are typed View, so readers cast them to the widget type they need, and reading a field
 * that the current screen does not fill gives null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** The views of a screen, held by the names its fragment reads: the pay link, settings and wait screens. */
public final class MediaBinding {
    public View root;
    public View payButton, errorText, linksList, progressIndicator, amountText;
    public View customValueInput, customValueLayout, container, customValueSwitch, extraSwitch, testServerSwitch;
    public View bufferField, bitrateField, qualityField, frameRateField, resolutionSpinner;
    /**
     * No constructor sets these fields; they hold views only when assigned directly.
     */
    public View nameView, hangupButton, detailView, avatarView, subtitleView, countdownText;

    public MediaBinding() {
    }

    /**
     * Pay link screen: a button, an error text, a RecyclerView of links, a circular progress
     * indicator and an amount text inside a FrameLayout root.
     */
    public MediaBinding(FrameLayout root, Button payButton, TextView errorText, RecyclerView linksList, CircularProgressIndicator progressIndicator, TextView amountText) {
        this.root = root;
        this.payButton = payButton;
        this.errorText = errorText;
        this.linksList = linksList;
        this.progressIndicator = progressIndicator;
        this.amountText = amountText;
    }

    /** The custom value row is read both as customValueLayout and as container. */
    public MediaBinding(ScrollView root, EditText customValueInput, LinearLayout customValueLayout, SwitchCompat customValueSwitch, SwitchCompat extraSwitch, SwitchCompat testServerSwitch) {
        this.root = root;
        this.customValueInput = customValueInput;
        this.customValueLayout = customValueLayout;
        this.container = customValueLayout;
        this.customValueSwitch = customValueSwitch;
        this.extraSwitch = extraSwitch;
        this.testServerSwitch = testServerSwitch;
    }

    /**
     * Settings screen with four EditText fields and a Spinner inside a ScrollView root; the
     * custom-value fields stay null.
     */
    public MediaBinding(ScrollView root, EditText bufferField, EditText bitrateField, EditText qualityField, EditText frameRateField, Spinner resolutionSpinner) {
        this.root = root;
        this.bufferField = bufferField;
        this.bitrateField = bitrateField;
        this.qualityField = qualityField;
        this.frameRateField = frameRateField;
        this.resolutionSpinner = resolutionSpinner;
    }
}
