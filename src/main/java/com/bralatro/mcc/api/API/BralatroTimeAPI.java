package com.bralatro.mcc.api.API;

import android.content.Context;

/**
 * The SDK's clock correction: init starts the offset refresh, currentTimeOffset gives the
 * offset in milliseconds to add to the device clock.
 */
public interface BralatroTimeAPI {
    void init(Context context);

    void removeListener();

    long currentTimeOffset();
}
