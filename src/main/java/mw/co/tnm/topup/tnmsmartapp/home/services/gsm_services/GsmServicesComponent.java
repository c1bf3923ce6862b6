/*
 * Empty interface, implemented by GsmServicesSingletons, that declares no members.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services;

public interface GsmServicesComponent {

}
