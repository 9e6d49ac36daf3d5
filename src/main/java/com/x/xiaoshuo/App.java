package com.x.xiaoshuo;

import android.app.Application;

import com.x.mvp.base.view.activity.ActivityView;
import com.x.service.api.ServiceClient;
import com.x.xiaoshuo.di.AppComponent;
import com.x.xiaoshuo.utils.ToastUtils;
import com.xigua.wang.freebook.R;

/**
 * Creates the client of the server named by the setting server_url (the system property
 * server.url, where set, takes its place) and the component that injects the screens.
 */
public class App extends Application implements ActivityView.ComponentProvider {
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        String server = System.getProperty("server.url", getString(R.string.server_url));
        component = new AppComponent(new ServiceClient(this, server));
    }

    @Override
    public Object getComponent() {
        return component;
    }
}
