/*
 * Shows an intro screen that either goes straight to MainActivity when a stored flag says the
 * intro was already viewed, or waits for a button tap that sets that flag and then opens
 * MainActivity. On creation it also records the installed version name and logs a digest of each
 * signing certificate. Each time the screen starts it asks the Play in-app update manager for
 * update info and, when an immediate update is available and allowed, launches that flow, whose
 * outcome returns through onActivityResult under REQUEST_CODE.
 */
package com.jalrizo.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.jalrizo.android.common.Constants;
import com.jalrizo.android.data.Preference;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashNewActivity extends Activity {
    private static final String SIREN_JSON_URL = "https://play.google.com/store/apps/details?id=com.jalrizo.android&hl=en";
    private boolean isAlive;

    Button button;

    /**
     * Holds the version name cut at its first hyphen, so "1.7-beta" becomes "1.7" and "1.7" stays
     * "1.7".
     */
    String currenVersion;
    String newVersion;

    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * flow's result.
     */
    int REQUEST_CODE = 1021;

    AlertDialog.Builder builder;


    /**
     * Created anew on every onStart by checkForUpdateAvailability; startAnUpdate relies on it
     * having been set there.
     */
    private AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        Preference preference = new Preference();
        // Defaults to false, so a first launch shows the intro and its button.
        boolean isViewed = preference.getBoolean(Constants.IS_INTRO_SHOW, false);

        if (isViewed){
            Intent i = new Intent(SplashNewActivity.this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }

        button = findViewById(R.id.button2);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preference preference = new Preference();
                // The flag is written before navigating so that later launches take the skip
                // branch in onCreate.
                preference.putBoolean(Constants.IS_INTRO_SHOW, true);
                Intent i = new Intent(SplashNewActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            currenVersion=info.versionName;
            // Limit 0 drops trailing empty strings, and element 0 is always present: the whole
            // name when there is no hyphen.
            String[] versionDetailList = currenVersion.split("-", 0);
            currenVersion = versionDetailList[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // Logs the SHA hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getApplicationContext().getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // The standard "SHA" alias selects SHA-1, so each digest is 20 bytes, logged as
                // Base64 text with a trailing newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running the check here repeats it every time the activity becomes visible again, not
        // only on first creation.
        checkForUpdateAvailability();
    }

    private void checkForUpdateAvailability(){
        appUpdateManager =  AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Both conditions must hold; an update that only allows the flexible type is just
            // logged.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
            {
                Log.e("app in update", "app in update available");
                startAnUpdate(appUpdateInfo);

            }
            else
            {
                Log.e("app in update", "app in not update available");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e("app in update", e.getMessage());
            }
        });
    }

    private void startAnUpdate(AppUpdateInfo appUpdateInfo){
        try {
            // The immediate type shows a full-screen update flow, and its result comes back to
            // onActivityResult under REQUEST_CODE.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode == REQUEST_CODE) {
            //when user clicks update button
            if (resultCode == RESULT_OK) {
                Log.e("Update flow success", String.valueOf(resultCode) );

            } else {
                // Any result other than RESULT_OK, such as the user cancelling the update, closes
                // this activity.
                Log.e("Update flow failed", String.valueOf(resultCode) );
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing whenever the activity loses the foreground means it never stays in the back
        // stack behind the screen that replaced it.
        finish();
    }
}
