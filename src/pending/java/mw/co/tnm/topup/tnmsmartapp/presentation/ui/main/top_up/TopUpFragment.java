/*
 * Recharge menu fragment: each tappable layout opens its own activity, for Me2u, voucher top-up,
 * Pasavute, or internet, voice or SMS bundles. onCreateView inflates the layout, binds the views
 * and click handlers, and makes the host activity show this fragment's toolbar under the title
 * "Recharges". onDestroyView releases the binding made in onCreateView, so the two must stay
 * paired.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.internet.InternetBundlesActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.sms.SmsBundlesActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.bundles.voice.VoiceBundlesActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.me2u.Me2uActivity;
import mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.pasavute.PasavuteActivity;

public class TopUpFragment extends Fragment {

    @BindView(R.id.layoutTopUp)
    ScrollView topUpLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_up, container, false);
        // The unbinder returned here is the one onDestroyView releases; binding to the inflated
        // view rather than the activity limits lookups to this fragment's layout.
        unbinder = ButterKnife.bind(this, view);
        if(getActivity() != null) {
            getActivity().setTitle("Recharges");
            ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
            // Resets the orientation to unspecified, which leaves rotation to the system.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        return view;
    }

    @OnClick(R.id.me2uLayout)
    public void openMe2uActivity(){
        // getContext is null while the fragment is not attached, and then the tap is ignored
        // instead of starting an activity without a context; the other handlers below do the same.
        if(getContext() == null) return;

        Intent intent = new Intent(getContext(), Me2uActivity.class);
        startActivity(intent);
    }

    /**
     * Opens TopUpActivity, the voucher entry screen, which validates and submits through
     * TopUpPresenter.
     */
    @OnClick(R.id.topUpLayout)
    public void openTopUp(){
        if(getContext() == null) return;
        Intent intent = new Intent(getContext(), TopUpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.pasavuteLayout)
    public void openPasavute(){
        if(getContext() == null) return;
        Intent intent = new Intent(getContext(), PasavuteActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.internetLayout)
    public void openInternetBundles(){
        if(getContext() == null) return;
        Intent intent = new Intent(getContext(), InternetBundlesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.voiceLayout)
    public void openVoiceBundles(){
        if(getContext() == null) return;
        Intent intent = new Intent(getContext(), VoiceBundlesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.smsLayout)
    public void openSmsBundles(){
        if(getContext() == null) return;
        Intent intent = new Intent(getContext(), SmsBundlesActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view hierarchy goes away while the fragment itself may
        // live on; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
