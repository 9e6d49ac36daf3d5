/*
 * Drives the phone-and-SMS-code login of LoginActivity. sendCode asks the server for a code of
 * type CODE_TYPE_LOGIN, and login trades the number and code for the user. Both are subscribed on
 * the io scheduler, deliver on the main thread, and share handleError. A successful login toasts
 * and finishes the screen. The UserInfo it returns is not kept here.
 */
package com.x.xiaoshuo.ui.user.login;

import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.ServiceFacade;
import com.x.service.entity.Base;
import com.x.service.entity.user.UserInfo;
import com.x.xiaoshuo.utils.NetworkUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs in with a phone number and the code the server sends to it by SMS.
 */
public class LoginPresenter extends BasePresenter<LoginActivity> {
    /** The SMS code's use, as the server knows it. */
    static final int CODE_TYPE_LOGIN = 1;

    ServiceFacade api;

    public LoginPresenter(ServiceFacade api) {
        this.api = api;
    }

    void sendCode(String tel) {
        view.showLoading();
        addSubscription(api.sendSMSCode(tel, CODE_TYPE_LOGIN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onCodeSent, this::handleError));
    }

    void login(String tel, String code) {
        view.showLoading();
        addSubscription(api.loginByTelCode(tel, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onLogin, this::handleError));
    }

    void onCodeSent(Base base) {
        view.hideLoading();
        view.showToast("验证码已发送");
    }

    void onLogin(UserInfo userInfo) {
        view.hideLoading();
        view.showToast("登录成功");
        // Finishing the screen removes the login screen from the stack.
        view.finish();
    }

    void handleError(Throwable e) {
        view.hideLoading();
        // Server errors toast their own message. Other failures toast only when no network is
        // connected, and otherwise nothing is shown beyond the ended loading state.
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }
}
