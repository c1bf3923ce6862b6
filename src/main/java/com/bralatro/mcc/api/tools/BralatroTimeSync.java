/*
 * Adapts the static time-sync class to BralatroTimeAPI: init starts an NTP and GPS offset refresh,
 * and the other methods pass straight through.
 */
package com.bralatro.mcc.api.tools;

import android.content.Context;

import com.bralatro.mcc.api.API.BralatroTimeAPI;
import com.bralatro.timesyncapi.BralatroTime;

/**
 * Exposes BralatroTime's process-wide static offset through BralatroTimeAPI.
 */
public class BralatroTimeSync implements BralatroTimeAPI {

    @Override
    public void init(Context context) {
        BralatroTime.getInstance().refreshTimeOffset(context);
    }

    @Override
    public void removeListener() {
        BralatroTime.removeListener();
    }

    @Override
    public long currentTimeOffset() {
        return BralatroTime.currentTimeOffset();
    }
}
