package cn.tellazo.dklibrary.service;

import android.content.Context;

/**
 * The application's location service, made once when the application starts. It keeps the
 * application context it works with.
 */
public class LocationService {

    private final Context mContext;

    public LocationService(Context context) {
        mContext = context;
    }
}
