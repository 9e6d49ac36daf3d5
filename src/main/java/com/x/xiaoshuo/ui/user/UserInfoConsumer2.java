package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.UserInfo;

/**
 * Routes successful getUserInfo results to showUserInfo. A value of another type fails the cast.
 */
final class UserInfoConsumer2 implements rx.c.b_2 {
    private final PointPresenter presenter;

    private UserInfoConsumer2(PointPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(PointPresenter presenter) {
        return new UserInfoConsumer2(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showUserInfo((UserInfo) o);
    }
}
