/*
 * Wraps LitePal's save and saveOrUpdate so that a full database returns false instead of throwing
 * SQLiteFullException. Other exceptions still propagate, and both methods lock on the instance.
 */
package com.weather.sdk.weatherdata.core;

import android.database.sqlite.SQLiteFullException;

import org.litepal.crud.DataSupport;

public class DataSupportPatch extends DataSupport {
    @Override
    public synchronized boolean save() {
        // The result starts as false, so an exception caught during the save is returned as false.
        boolean result = false;
        try {
            result = super.save();
        } catch (SQLiteFullException e) {
            // Storage full: report failure instead of crashing
        }
        return result;
    }

    @Override
    public synchronized boolean saveOrUpdate(String... conditions) {
        boolean result = false;
        try {
            // The conditions are forwarded to LitePal unchanged.
            result = super.saveOrUpdate(conditions);
        } catch (SQLiteFullException e) {
            // Storage full: report failure instead of crashing
        }
        return result;
    }
}
