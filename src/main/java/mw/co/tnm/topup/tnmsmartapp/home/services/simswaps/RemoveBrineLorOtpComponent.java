package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps;

// Generated component type of RemoveBrineLorOTPVerificationActivity.
public interface RemoveBrineLorOtpComponent {

}
