/*
 * Single stateless view-group event value, compared only by reference identity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup;

public final class ViewGroupAction implements ViewGroupEvent {
    public static final ViewGroupAction Instance = new ViewGroupAction();
}
