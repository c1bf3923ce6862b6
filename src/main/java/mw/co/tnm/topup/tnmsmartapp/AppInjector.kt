package mw.co.tnm.topup.tnmsmartapp

/**
 * The application component's injector for SmartApp. SmartApp reads its dependencies from the
 * component itself, so this declares no member.
 */
interface AppInjector
