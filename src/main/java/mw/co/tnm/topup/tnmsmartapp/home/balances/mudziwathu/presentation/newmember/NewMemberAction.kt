/*
 * Sealed set of screen events, so onEvent's when needs no else branch.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

sealed interface NewMemberAction
