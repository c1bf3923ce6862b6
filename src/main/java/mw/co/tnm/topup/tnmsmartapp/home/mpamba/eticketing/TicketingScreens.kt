/*
 * Names the three e-ticketing steps the view model switches between, each overriding enumName to
 * return its display title.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

enum class TicketingScreens {
    E_TICKETS_SCREEN {
        override val enumName: String
            get() = "E-Ticketing"
    },
    PHONE_NUMBER_SCREEN {
        override val enumName: String
            get() = "Enter Beneficiary"
    },
    CONFIRM_SCREEN {
        override val enumName: String
            get() = "Confirm Payment"
    };

    abstract val enumName: String

}
