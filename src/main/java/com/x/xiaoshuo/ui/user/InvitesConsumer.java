/*
 * Success callback for InvitePresenter.loadInvites. It casts the emitted object to Invites and
 * passes it to showInvites, which hides the loading indicator first.
 */
package com.x.xiaoshuo.ui.user;

import com.x.service.entity.user.Invites;

import rx.functions.Action1;

final class InvitesConsumer implements Action1 {
    private final InvitePresenter presenter;

    private InvitesConsumer(InvitePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(InvitePresenter presenter) {
        return new InvitesConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showInvites((Invites) o);
    }
}
