package mw.co.tnm.topup.tnmsmartapp.data.model.simreg;

/**
 * The status part of the old SIM registration reply.
 */
public class SimRegStatus {
}
