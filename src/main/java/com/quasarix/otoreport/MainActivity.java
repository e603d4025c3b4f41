package com.quasarix.otoreport;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.attributes.HomeFragment;
import app.attributes.HomeFragment2;
import app.attributes.SessionViewModel;

import com.quasarix.otoreport.library.GlobalVariables;

/**
 * The start: shows the home screen of the member in the session, HomeFragment2 for the int extra
 * "home" = 2 and HomeFragment otherwise. The extra "logout" ends the session, "keluar" closes the
 * app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        GlobalVariables globalVariables = (GlobalVariables) getApplication();
        globalVariables.setCurrentActivity(this);
        globalVariables.setForceReload(false);

        SessionViewModel session = new ViewModelProvider(this).get(SessionViewModel.class);
        if (intent.getBooleanExtra("logout", false)) {
            session.clear();
        }
        int home = intent.getIntExtra("home", 1);
        String idmem = session.getUser().getValue().getIdMember();
        Fragment fragment = home == 2 ? HomeFragment2.newInstance(home, idmem) : HomeFragment.newInstance(home, idmem);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
