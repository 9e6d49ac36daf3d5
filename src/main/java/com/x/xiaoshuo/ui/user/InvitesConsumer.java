package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.Invites;

/**
 * Passes getInvites results to showInvites. A value that is not an Invites throws
 * ClassCastException.
 */
final class InvitesConsumer implements rx.c.b_2 {
    private final InvitePresenter presenter;

    private InvitesConsumer(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(InvitePresenter presenter) {
        return new InvitesConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showInvites((Invites) o);
    }
}
