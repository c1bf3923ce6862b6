/*
 * Returns false when either the hostname or the session is null. Otherwise it returns whatever the
 * platform's default HttpsURLConnection hostname verifier decides for that pair.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class StandardHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
