package mw.co.tnm.topup.tnmsmartapp.data.model.bundles;

/**
 * A bundle category of the old bundles reply.
 */
public class All {
}
