// Generated-style ViewBinding for res/layout/brine_lor_item.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class BrineLorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final Button dataButton;

    @NonNull
    public final Button voiceButton;

    @NonNull
    public final TextView get;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView serviceFee;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RelativeLayout dataContainer;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final TextView creationText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View colorIndicator;

    /** Pay bills' favourites (ProductGroupExpandListener reads them as expandableList) and the billers' categories. */
    @NonNull
    public final TextView favouritesLabel;

    @NonNull
    public final ExpandableListView favouritesList;

    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final GridView servicesGrid;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final TextView msisdn;

    @NonNull
    public final TextView textViewProgress;

    private BrineLorItemBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarHolder, @NonNull LinearLayout contentLayout, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolbar, @NonNull Button dataButton, @NonNull Button voiceButton, @NonNull TextView get, @NonNull TextView pay, @NonNull TextView serviceFee, @NonNull TextView headerText, @NonNull RelativeLayout dataContainer, @NonNull ImageView statusIcon, @NonNull TextView expiryText, @NonNull TextView creationText, @NonNull TextView valueText, @NonNull View colorIndicator, @NonNull RelativeLayout actionLayout, @NonNull TextView msisdn, @NonNull TextView textViewProgress) {
        this.rootView = rootView;
        this.toolbarHolder = toolbarHolder;
        this.contentLayout = contentLayout;
        this.button = button;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.dataButton = dataButton;
        this.voiceButton = voiceButton;
        this.get = get;
        this.pay = pay;
        this.serviceFee = serviceFee;
        this.headerText = headerText;
        this.dataContainer = dataContainer;
        this.statusIcon = statusIcon;
        this.expiryText = expiryText;
        this.creationText = creationText;
        this.valueText = valueText;
        this.colorIndicator = colorIndicator;
        this.actionLayout = actionLayout;
        this.msisdn = msisdn;
        this.textViewProgress = textViewProgress;
        this.favouritesLabel = rootView.findViewById(R.id.favouritesLabel);
        this.favouritesList = rootView.findViewById(R.id.favouritesList);
        this.expandableList = favouritesList;
        this.servicesGrid = rootView.findViewById(R.id.servicesGrid);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrineLorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrineLorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.brine_lor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrineLorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.dataButton;
            Button dataButton = ViewBindings.findChildViewById(rootView, id);
            if (dataButton == null) {
                break missingId;
            }
            id = R.id.voiceButton;
            Button voiceButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceButton == null) {
                break missingId;
            }
            id = R.id.get;
            TextView get = ViewBindings.findChildViewById(rootView, id);
            if (get == null) {
                break missingId;
            }
            id = R.id.pay;
            TextView pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }
            id = R.id.serviceFee;
            TextView serviceFee = ViewBindings.findChildViewById(rootView, id);
            if (serviceFee == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.dataContainer;
            RelativeLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }
            id = R.id.statusIcon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.expiryText;
            TextView expiryText = ViewBindings.findChildViewById(rootView, id);
            if (expiryText == null) {
                break missingId;
            }
            id = R.id.creationText;
            TextView creationText = ViewBindings.findChildViewById(rootView, id);
            if (creationText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.colorIndicator;
            View colorIndicator = ViewBindings.findChildViewById(rootView, id);
            if (colorIndicator == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.msisdn;
            TextView msisdn = ViewBindings.findChildViewById(rootView, id);
            if (msisdn == null) {
                break missingId;
            }
            id = R.id.textViewProgress;
            TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
            if (textViewProgress == null) {
                break missingId;
            }
            return new BrineLorItemBinding((LinearLayout) rootView, binding_toolbarHolder, contentLayout, button, recyclerView, swipeRefresh, binding_toolbar, dataButton, voiceButton, get, pay, serviceFee, headerText, dataContainer, statusIcon, expiryText, creationText, valueText, colorIndicator, actionLayout, msisdn, textViewProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
