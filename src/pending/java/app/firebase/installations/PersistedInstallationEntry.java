/*
 * Holds one immutable snapshot of a Firebase installation's persisted state: its id, registration
 * status, auth and refresh tokens, token expiry and creation times in seconds, and an error
 * string. toBuilder copies every field into a MultiPurposeHolder. equals and hashCode both compare
 * and mix all seven fields, so two entries with the same values behave as the same key in
 * hash-based collections.
 */
package app.firebase.installations;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import app.cache.holder.MultiPurposeHolder;

import app.text.StringBuilderHelper;

public final class PersistedInstallationEntry {
    public static final int NONE = 0;
    public final String firebaseInstallationId;
    public final PersistedInstallation$RegistrationStatus registrationStatus;
    public final long tokenCreationEpochInSecs;
    public final String authToken;
    public final long expiresInSecs;
    public final String refreshToken;
    public final String fisError;

    static {
        // Builds a default entry; the result is not kept
        MultiPurposeHolder holder = new MultiPurposeHolder(4);
        holder.sixth = 0L;
        holder.setStatus(PersistedInstallation$RegistrationStatus.ATTEMPT_MIGRATION);
        holder.fifth = 0L;
        holder.build();
    }

    /**
     * Arguments come in a different order from the field declarations: the two tokens precede the
     * two longs, and expiresInSecs comes before tokenCreationEpochInSecs, so swapping the adjacent
     * longs still compiles.
     */
    public PersistedInstallationEntry(String firebaseInstallationId, PersistedInstallation$RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Each holder slot is filled from one field, with status assigned directly rather than through
     * setStatus as the static block does.
     */
    public MultiPurposeHolder toBuilder() {
        MultiPurposeHolder holder = new MultiPurposeHolder(4);

        holder.primary = firebaseInstallationId;
        holder.status = registrationStatus;
        holder.third = authToken;
        holder.fourth = refreshToken;
        holder.fifth = expiresInSecs;
        holder.sixth = tokenCreationEpochInSecs;
        holder.seventh = fisError;

        return holder;
    }

    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry) obj;
        String id = this.firebaseInstallationId;
        // String fields compare null-safely, so two null ids count as equal; registrationStatus is
        // compared without a null check, so equals needs it non-null on this entry.
        if (id != null ? id.equals(persistedInstallationEntry.firebaseInstallationId) : persistedInstallationEntry.firebaseInstallationId == null) {
            if (this.registrationStatus.equals(persistedInstallationEntry.registrationStatus)) {
                String str = this.authToken;
                if (str != null ? str.equals(persistedInstallationEntry.authToken) : persistedInstallationEntry.authToken == null) {
                    String str2 = this.refreshToken;
                    if (str2 != null ? str2.equals(persistedInstallationEntry.refreshToken) : persistedInstallationEntry.refreshToken == null) {
                        // Both long fields must match exactly; z stays false on the first
                        // mismatch, and each nested check is reached only when all earlier ones
                        // passed.
                        if (this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
                            String str3 = this.fisError;
                            String str4 = persistedInstallationEntry.fisError;
                            if (str3 != null ? str3.equals(str4) : str4 == null){
                                z = true;
                            }

                        }
                    }
                }
            }
            return z;
        }
        return z;
    }

    public int hashCode() {
        String str = this.firebaseInstallationId;
        int hashCode = str == null ? 0 : str.hashCode();
        int hashCode2 = this.registrationStatus.hashCode();
        String str2 = this.authToken;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.refreshToken;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        long j = this.expiresInSecs;
        long j2 = this.tokenCreationEpochInSecs;
        // Each field is XORed in and then multiplied by 1000003, using the same fields equals
        // compares, so equal entries hash equally. Each long is reduced to an int by XORing its
        // high and low halves; expiresInSecs 3600 has a zero high half and contributes 3600.
        int i = (((((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        String str4 = this.fisError;
        return i ^ (str4 != null ? str4.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // fisError and the closing brace are passed to StringBuilderHelper.appendAndBuild, whose
        // string is returned; the tokens appended above appear in full in this output.
        return StringBuilderHelper.appendAndBuild(sb, this.fisError, "}");
    }
}
