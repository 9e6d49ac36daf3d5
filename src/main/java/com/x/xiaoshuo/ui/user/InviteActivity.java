/*
 * Shows invite statistics and offers share buttons for inviting friends. setupAppBar, run from
 * onCreate, installs the app bar and asks the presenter to load invites. showInvites fills the
 * three counters from an Invites object. Share views go through onClick to the presenter's share2
 * with a target platform, or to openShareBoard for the general invite button. onActivityResult
 * passes results on to UMShareAPI so share flows can complete.
 */
package com.x.xiaoshuo.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.x.mvp.appbar.AppBarFragment;
import com.x.mvp.appbrowser.AppBrowserActivity;
import com.x.mvp.base.view.activity.ActivityView;
import com.x.service.entity.user.Invites;
import com.x.xiaoshuo.di.AppComponent;
import com.xigua.wang.freebook.R;

public class InviteActivity extends ActivityView<InvitePresenter> {

    AppBarFragment appBar;


    @BindView(R.id.inviteCount)
    TextView inviteCount;
    @BindView(R.id.loginCount)
    TextView loginCount;
    @BindView(R.id.point)
    TextView point;

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
    }

    /**
     * Example: invite 3, login 2 and invitePoints 50 put 3, 2 and 50 between each label's fixed
     * words. A null invites argument throws.
     */
    void showInvites(Invites invites) {
        inviteCount.setText("邀请 " + invites.invite + " 人");
        loginCount.setText("登录 " + invites.login + " 人");
        point.setText("已赚 " + invites.invitePoints + " 积分");
    }

    /**
     * Opens the rules page in the in-app browser; the rule view's click listener calls it.
     */
    @OnClick
    public void gotoSignRule() {
        AppBrowserActivity.start(this, "http://app.example/Reg/rule.html");
    }

    @Override
    protected void inject() {
        AppComponent appComponent = (AppComponent) getComponent();
        appComponent.inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * UMShareAPI needs the result returned by the external share app to finish the share and fire
     * its callbacks, so the result is forwarded after the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx:
                presenter.share2(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.wxPyq:
                presenter.share2(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq:
                presenter.share2(SHARE_MEDIA.QQ);
                break;
            case R.id.qqZone:
                presenter.share2(SHARE_MEDIA.QZONE);
                break;
            case R.id.wb:
                presenter.share2(SHARE_MEDIA.SINA);
                break;
            case R.id.inviteBtn:
                presenter.openShareBoard();
                break;
        }
    }

    /**
     * setupAppBar dereferences presenter, so it must run after super.onCreate; a presenter still
     * null at that point would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAppBar();


    }

    /**
     * Replaces whatever is in appbar_container with a fresh fragment, then starts loading invites,
     * so each call triggers another load.
     */
    void setupAppBar() {
        appBar = new AppBarFragment()
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setBackgroundColor(R.color.white)
                .setTitle("邀好友，赚积分")
                .setNavigationIcon(R.drawable.ic_back_black)
                .setMenu(R.menu.menu_point)
                .setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return false;
                    }
                });
        appBar.applyConfig(AppBarFragment.createConfig(1, ""));
        getSupportFragmentManager().beginTransaction().replace(R.id.appbar_container, appBar)
                .commit();
        presenter.loadInvites();
    }


}
