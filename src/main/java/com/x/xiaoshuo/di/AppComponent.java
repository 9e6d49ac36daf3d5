/*
 * Builds one presenter source for each of six screens from a single ServiceFacade, and sets a
 * screen's presenter when that screen passes itself to the matching inject overload. Four screens
 * go through a members injector that wraps a presenter factory. The exchange-record and login
 * screens get their presenter from a provider through BaseActivityMembersInjector.injectPresenter.
 * Every factory and provider is built over the same api given to the constructor, so all
 * presenters share that one client.
 */
package com.x.xiaoshuo.di;

import com.x.mvp.base.view.activity.BaseActivityMembersInjector;
import com.x.service.api.ServiceFacade;
import com.x.xiaoshuo.ui.user.ExRecoedActivity;
import com.x.xiaoshuo.ui.user.ExchangeRecordPresenterFactory;
import com.x.xiaoshuo.ui.user.InviteActivity;
import com.x.xiaoshuo.ui.user.InviteActivityMembersInjector;
import com.x.xiaoshuo.ui.user.InvitePresenterFactory;
import com.x.xiaoshuo.ui.user.PointActivity;
import com.x.xiaoshuo.ui.user.PointActivityMembersInjector;
import com.x.xiaoshuo.ui.user.PointDetailActivityMembersInjector;
import com.x.xiaoshuo.ui.user.PointDetailPresenterFactory;
import com.x.xiaoshuo.ui.user.PointDetialActivity;
import com.x.xiaoshuo.ui.user.PointPresenterFactory;
import com.x.xiaoshuo.ui.user.TodayTaskActivity;
import com.x.xiaoshuo.ui.user.TodayTaskMembersInjector;
import com.x.xiaoshuo.ui.user.TodayTaskPresenterFactory;
import com.x.xiaoshuo.ui.user.login.LoginActivity;
import com.x.xiaoshuo.ui.user.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Injects each screen's presenter, made by the screen's presenter factory over the one
 * ServiceFacade.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AppComponent {
    // Each injector wraps its screen's presenter factory. A screen reaches it by calling the
    // matching inject overload from its own inject() step.
    private final MembersInjector<PointActivity> pointActivityMembersInjector;
    private final MembersInjector<InviteActivity> inviteActivityMembersInjector;
    private final MembersInjector<PointDetialActivity> pointDetailActivityMembersInjector;
    private final MembersInjector<TodayTaskActivity> todayTaskMembersInjector;
    // Kept as a raw Provider because ExchangeRecordPresenterFactory.create's result is stored
    // untyped. The class-level unchecked and rawtypes suppression covers this.
    private final Provider exchangeRecordPresenterProvider;
    private final Provider<LoginPresenter> loginPresenterProvider;

    public AppComponent(final ServiceFacade api) {
        // Returns the same api on every call, so each factory builds its presenters over the one
        // client.
        Provider<ServiceFacade> apiProvider = () -> api;
        // Presenters have no members of their own to inject.
        MembersInjector noMembers = MembersInjectors.noOp();
        pointActivityMembersInjector = PointActivityMembersInjector.create(PointPresenterFactory.create(noMembers, apiProvider));
        inviteActivityMembersInjector = InviteActivityMembersInjector.create(InvitePresenterFactory.create(noMembers, apiProvider));
        pointDetailActivityMembersInjector = PointDetailActivityMembersInjector.create(PointDetailPresenterFactory.create(noMembers, apiProvider));
        todayTaskMembersInjector = TodayTaskMembersInjector.create(TodayTaskPresenterFactory.create(noMembers, apiProvider));
        exchangeRecordPresenterProvider = ExchangeRecordPresenterFactory.create(noMembers, apiProvider);
        // Each get builds a new LoginPresenter directly over the captured api, without a factory.
        loginPresenterProvider = () -> new LoginPresenter(api);
    }

    public void inject(PointActivity activity) {
        pointActivityMembersInjector.injectMembers(activity);
    }

    public void inject(InviteActivity activity) {
        inviteActivityMembersInjector.injectMembers(activity);
    }

    public void inject(PointDetialActivity activity) {
        pointDetailActivityMembersInjector.injectMembers(activity);
    }

    public void inject(TodayTaskActivity activity) {
        todayTaskMembersInjector.injectMembers(activity);
    }

    // This screen and LoginActivity take their presenter straight from a provider instead of
    // through a members injector.
    public void inject(ExRecoedActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, exchangeRecordPresenterProvider);
    }

    public void inject(LoginActivity activity) {
        BaseActivityMembersInjector.injectPresenter(activity, loginPresenterProvider);
    }
}
