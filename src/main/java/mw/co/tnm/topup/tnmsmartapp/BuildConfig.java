/**
 * Automatically generated file. DO NOT MODIFY
 */
// Written by hand in the form the Android build generates, with the fields the code reads: the
// bundle rows of the Mobile tab (RechargesFragment), a title and an icon each.
package mw.co.tnm.topup.tnmsmartapp;

public final class BuildConfig {
  // Field from default config.
  public static final String[] imagePaths = {"android.resource://mw.co.tnm.topup.tnmsmartapp/drawable/ic_bundles"};
  // Field from default config.
  public static final String[] imageTitles = {"Bundles"};
}
