/*
 * Runs the invite screen: it loads the user's invites and shares the user's invite link through
 * the social share library. loadInvites shows the loading indicator and subscribes on the io
 * scheduler, and InvitesConsumer or InviteErrorConsumer receives the outcome on the main thread.
 * getShareWeb builds the link once and caches it. share2 sends the link to one given platform, and
 * openShareBoard lets the user pick a platform.
 */
package com.x.xiaoshuo.ui.user;

import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.x.mvp.base.presenter.BasePresenter;
import com.x.service.api.ApiException;
import com.x.service.api.ServiceFacade;
import com.x.service.entity.user.Invites;
import com.x.service.entity.user.UserInfo;
import com.x.xiaoshuo.utils.NetworkUtils;
import com.x.xiaoshuo.utils.ToastUtils;
import com.xigua.wang.freebook.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class InvitePresenter extends BasePresenter<InviteActivity> {

    ServiceFacade api;
    /**
     * Cached link, null until getShareWeb finds a user. Once built it is reused as is, so later
     * changes to the user's share fields or invite URL are not reflected.
     */
    UMWeb shareWeb;

    InvitePresenter(ServiceFacade api) {
        this.api = api;
    }

    void showInvites(Invites invites) {
        view.hideLoading();
        view.showInvites(invites);
    }

    void handleError(Throwable e) {
        // Only the loading indicator is hidden. An ApiException shows its message, and other
        // errors show a toast only when the network is unavailable.
        view.hideLoading();
        if (e instanceof ApiException) {
            view.showToast(e.getMessage());
        } else if (!NetworkUtils.isAvailable(view.getBaseContext())) {
            view.showToast("网络不可用，请检查网络");
        }
    }

    public void loadInvites() {
        view.showLoading();
        addSubscription(api.getInvites()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(InvitesConsumer.create(this), InviteErrorConsumer.create(this)));
    }

    public void share2(SHARE_MEDIA media) {
        // Called for its effect of filling shareWeb, which the share action below reads.
        getShareWeb();
        new ShareAction(view)
                .withText(getShareDesc())
                .withMedia(shareWeb)
                .setPlatform(media)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shared by both share paths. The start callback does nothing, and each other outcome shows
     * its own fixed toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
        }
    };

    public String getShareTitle() {
        UserInfo.User user = api.getUser();
        // A missing user or an empty shareTitle falls back to a fixed title; getShareDesc applies
        // the same rule to shareDesc.
        if (user != null && !TextUtils.isEmpty(user.shareTitle))
            return user.shareTitle;
        else
            return "新人有好礼";
    }

    public String getShareDesc() {
        UserInfo.User user = api.getUser();
        if (user != null && !TextUtils.isEmpty(user.shareDesc)) {
            return user.shareDesc;
        } else
            return "免费小说大全App，终生免费看小说";
    }

    public UMWeb getShareWeb() {
        if (shareWeb != null)
            return shareWeb;

        UserInfo.User user = api.getUser();
        if (user == null)
            return null;

        UMImage thumb = new UMImage(view, R.drawable.share_app_icon);
        shareWeb = new UMWeb(user.inviteUrl, getShareTitle(), getShareDesc(), thumb);
        return shareWeb;
    }

    public void openShareBoard() {
        // With no user there is no link to share, so the board is not opened.
        if (getShareWeb() == null)
            return;

        new ShareAction(view)
                .withText(getShareDesc())
                .withMedia(shareWeb)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }
}
