/*
 * Error callback for InvitePresenter.loadInvites. It casts the emitted object to Throwable and
 * passes it to handleError, which hides the loading indicator.
 */
package com.x.xiaoshuo.ui.user;

import rx.functions.Action1;

final class InviteErrorConsumer implements Action1 {
    private final InvitePresenter presenter;

    private InviteErrorConsumer(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(InvitePresenter presenter) {
        return new InviteErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
