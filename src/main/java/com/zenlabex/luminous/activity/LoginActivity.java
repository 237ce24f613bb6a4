/*
 * Hosts the login, registration and terms screens in a navigation host with a toolbar as action
 * bar, and asks for notification permission on start when it is denied.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zenlabex.luminous.R;

public class LoginActivity extends AppCompatActivity{

    private NavController navController;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        navController = Navigation.findNavController(this, R.id.login_host_fragment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The prompt is requested only while the permission is denied, and its answer is not
        // awaited before the screen continues.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }


    @Override
    public void onBackPressed() {
        // Back is routed by destination label: registration returns to login, terms returns to
        // sign-up, and any other screen closes the activity.
        if(navController.getCurrentDestination().getLabel().equals("fragment_register")) {
            navController.navigate(R.id.loginFragment);
        } else if (navController.getCurrentDestination().getLabel().equals("fragment_terms_condition")) {
            navController.navigate(R.id.signupFragment);
        }
        else finish();
    }

}
