/*
 * Enumerates seven accounts-list row kinds, whose declaration order fixes each constant's ordinal,
 * alongside a companion holder with no members.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters.accounts;

public enum AccountsViewTypes {

    ACTIVE,
    ACTIVE_ASS,
    NORMAL,
    PARENT,
    HEADER,
    ASS_ACCOUNT,
    MANAGED_BY;

    public static AccountsViewTypes[] values;
    public static final AccountsViewTypesCompanion Companion = new AccountsViewTypesCompanion();

    public static final class AccountsViewTypesCompanion {
    }

}
