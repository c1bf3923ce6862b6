/*
 * Builds a table once, when the class loads, indexed by TicketingScreens ordinal: E_TICKETS_SCREEN
 * maps to 1, PHONE_NUMBER_SCREEN to 2 and CONFIRM_SCREEN to 3, and any other constant keeps 0.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing;

public abstract class TicketingScreenSwitchMap {
    // Maps TicketingScreens ordinals to switch case indexes.
    public static final int[] $SwitchMap$mw$co$tnm$topup$tnmsmartapp$home$mpamba$eticketing$TicketingScreens;

    static {
        // Sizing by values().length keeps every ordinal a valid index.
        int[] map = new int[TicketingScreens.values().length];
        map[TicketingScreens.E_TICKETS_SCREEN.ordinal()] = 1;
        map[TicketingScreens.PHONE_NUMBER_SCREEN.ordinal()] = 2;
        map[TicketingScreens.CONFIRM_SCREEN.ordinal()] = 3;
        $SwitchMap$mw$co$tnm$topup$tnmsmartapp$home$mpamba$eticketing$TicketingScreens = map;
    }
}
