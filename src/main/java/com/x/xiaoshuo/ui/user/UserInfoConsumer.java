/*
 * Success callback for PointPresenter.loadPoints. It casts the emitted object to UserInfo and
 * hands it to showUserInfo, which passes only its user to the view.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.UserInfo;

import rx.functions.Action1;

final class UserInfoConsumer implements Action1 {
    private final PointPresenter presenter;

    private UserInfoConsumer(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PointPresenter presenter) {
        return new UserInfoConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showUserInfo((UserInfo) o);
    }
}
