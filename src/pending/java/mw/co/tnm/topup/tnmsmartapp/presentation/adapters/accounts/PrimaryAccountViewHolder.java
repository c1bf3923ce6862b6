/*
 * Shows the current active account's row and, when it is tapped, a dialog saying it is the active
 * account. Unlike the other account rows, it reads no list and calls no view interface.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.accounts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mw.co.tnm.topup.tnmsmartapp.R;

public class PrimaryAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tvPhoneNumber)
    TextView phone;
    @BindView(R.id.tvName)
    TextView name;
    @BindView(R.id.iconThumbnail)
    ImageView profileImage;
    Unbinder unbinder;
    public RelativeLayout viewForeground;

    private Context context;

    public PrimaryAccountViewHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;

        viewForeground = itemView.findViewById(R.id.view_foreground);
        // Fills phone, name and profileImage from the row view.
        unbinder = ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Active Account");
        builder.setMessage("This is your current active account");
        // The OK button is set as the negative button; its handler cancels the dialog and does
        // nothing else.
        builder.setNegativeButton("OK", (dialogInterface, i) -> dialogInterface.cancel());
        builder.create().show();
    }

}
