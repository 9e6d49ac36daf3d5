package com.x.mvp.base.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.x.mvp.base.presenter.BasePresenter;

import butterknife.ButterKnife;

/**
 * A screen with a presenter: sets its layout, binds its views, has the app's component inject the
 * presenter, then lets the subclass set up its views.
 */
public abstract class ActivityView<P extends BasePresenter> extends AppCompatActivity {
    protected P presenter;
    private ProgressDialog loading;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        inject();
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        hideLoading();
        super.onDestroy();
    }

    protected abstract void inject();

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected Object getComponent() {
        return ((ComponentProvider) getApplication()).getComponent();
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中…");
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The application, which holds the component that injects the screens. */
    public interface ComponentProvider {
        Object getComponent();
    }
}
