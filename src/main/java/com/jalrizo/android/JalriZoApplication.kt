/*
 * Builds the app's objects with Koin when the process starts. onCreate stores the application
 * context in appContext, then starts Koin with appModule. The module declares shared singletons:
 * Preference, Resource, one Retrofit, the two API interfaces made from that Retrofit, the Room
 * database and its course DAO, and the two repositories. The four view models are made per owner
 * from those singletons, and each single is built the first time something asks for it.
 */
package com.jalrizo.android

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import com.jalrizo.android.common.Constants
import com.jalrizo.android.dashboard.CourseApi
import com.jalrizo.android.dashboard.DashboardRepository
import com.jalrizo.android.dashboard.DashboardViewModel
import com.jalrizo.android.data.Preference
import com.jalrizo.android.data.Resource
import com.jalrizo.android.database.LMSDatabase
import com.jalrizo.android.login.AuthApi
import com.jalrizo.android.login.AuthRepository
import com.jalrizo.android.login.LoginViewModel
import com.jalrizo.android.profile.EditProfileViewModel
import com.jalrizo.android.user.ChangePasswordViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JalriZoApplication : Application() {

    companion object {
        lateinit var appContext: Context
    }

    private val appModule = module {
        single { Preference() }
        single { Resource(androidContext()) }
        // This is built once, so the base URL is read from Preference only when Retrofit is first
        // requested. Retrofit rejects a base URL whose path does not end in '/'.
        single {
            val mainThread = Handler(Looper.getMainLooper())
            // The base URL setting points the app at another server, such as a stand-in.
            Retrofit.Builder()
                .baseUrl(get<Preference>().getString(Constants.BASE_URL, BuildConfig.DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks set LiveData values, which only the main thread may do.
                .callbackExecutor { mainThread.post(it) }
                .build()
        }
        single { get<Retrofit>().create(AuthApi::class.java) }
        single { get<Retrofit>().create(CourseApi::class.java) }
        // No allowMainThreadQueries is set, so Room's default holds: blocking queries on the main
        // thread throw.
        single { Room.databaseBuilder(androidContext(), LMSDatabase::class.java, "lms_database").build() }
        single { get<LMSDatabase>().courseDao() }
        // Koin fills each get() by the type of the constructor parameter in that position. If that
        // type is not declared in this module, Koin throws when the object is first built.
        single { AuthRepository(get(), get(), get()) }
        single { DashboardRepository(get(), get(), get(), get()) }
        viewModel { LoginViewModel(get(), get(), get()) }
        viewModel { DashboardViewModel(get(), get()) }
        viewModel { ChangePasswordViewModel(get(), get(), get()) }
        viewModel { EditProfileViewModel(get(), get(), get()) }
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before startKoin because Preference reads appContext when it is constructed,
        // and reading an unset lateinit throws.
        appContext = applicationContext
        startKoin {
            androidContext(this@JalriZoApplication)
            modules(appModule)
        }
    }
}
