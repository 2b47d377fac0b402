/*
 * Lazily resolves the application context and then the connectivity service from it. Both are
 * nullable: the manager stays null if the context is null or the service is not a
 * ConnectivityManager.
 */
package com.jalrizo.android.data

import android.content.Context
import android.net.ConnectivityManager
import com.jalrizo.android.JalriZoApplication

class Network {
    private val context: Context? by lazy {
        JalriZoApplication.appContext
    }

    private val connectivityManager: ConnectivityManager? by lazy {
        /*Get Connectivity Manager*/
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

}
