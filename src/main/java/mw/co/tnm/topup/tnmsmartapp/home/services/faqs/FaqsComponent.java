/*
 * Empty interface with no methods, constants or nested types.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.faqs;

public interface FaqsComponent {

}
