// Generated-style ViewBinding for res/layout/account_item.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class AccountItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textPhoneNumber;

    // Public: the accounts list's header row (AccountsAdapter) binds its own layout's title and description through it
    public AccountItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textName,
            @NonNull TextView textPhoneNumber) {
        this.rootView = rootView;
        this.textName = textName;
        this.textPhoneNumber = textPhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }
            id = R.id.textPhoneNumber;
            TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneNumber == null) {
                break missingId;
            }
            return new AccountItemBinding((RelativeLayout) rootView, textName, textPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
