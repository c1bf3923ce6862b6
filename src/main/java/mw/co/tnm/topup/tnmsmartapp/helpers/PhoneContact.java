package mw.co.tnm.topup.tnmsmartapp.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The phone book's name for a number, or null when it has none (or contacts can't be read).
 */
public class PhoneContact {
    private String name;

    public PhoneContact(Context context, String phone) {
        if (context == null || phone == null || phone.isEmpty()) return;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            name = null;
        }
    }

    public String getName() {
        return name;
    }
}
