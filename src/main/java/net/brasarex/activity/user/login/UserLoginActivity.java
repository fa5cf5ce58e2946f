/*
 * Bare activity that inflates activity_user_login and looks up one TextView; no login logic or
 * listeners are attached here.
 */
package net.brasarex.activity.user.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import net.brasarex.R;

public class UserLoginActivity extends AppCompatActivity {

    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        tv = (TextView) findViewById(R.id.tv);
    }
}
