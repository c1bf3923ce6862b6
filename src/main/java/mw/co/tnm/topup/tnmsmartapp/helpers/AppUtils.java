/*
 * Declares an abstract class with no members, so it holds no state.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers;

public abstract class AppUtils {

}
