/*
 * Login screen. The getCode button asks the presenter to send an SMS code to the typed phone
 * number, and the login button sends that number together with the typed code. Both fields are
 * read at the moment of each tap, so whatever text they hold then is what the presenter receives.
 * The presenter finishes this screen once login succeeds.
 */
package com.x.xiaoshuo.ui.user.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.x.mvp.base.view.activity.ActivityView;
import com.x.xiaoshuo.di.AppComponent;
import com.xigua.wang.freebook.R;

/**
 * Phone number and SMS code; closes once signed in.
 */
public class LoginActivity extends ActivityView<LoginPresenter> {
    EditText tel;
    EditText code;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected void inject() {
        AppComponent appComponent = (AppComponent) getComponent();
        // Sets the presenter that the click handlers below use.
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        tel = findViewById(R.id.tel);
        code = findViewById(R.id.code);
        findViewById(R.id.getCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendCode(tel.getText().toString());
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.login(tel.getText().toString(), code.getText().toString());
            }
        });
    }
}
