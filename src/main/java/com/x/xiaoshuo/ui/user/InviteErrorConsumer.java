package com.x.xiaoshuo.ui.user;

/**
 * Sends getInvites failures to handleError. The value must be a Throwable.
 */
final class InviteErrorConsumer implements rx.c.b_2 {
    private final InvitePresenter presenter;

    private InviteErrorConsumer(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(InvitePresenter presenter) {
        return new InviteErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
