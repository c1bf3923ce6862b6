package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing;

// Generated component type of AddBeneficiaryActivity.
public interface AddBeneficiaryComponent {

}
