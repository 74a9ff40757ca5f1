/*
 * Hosts the main screen and rebuilds its content whenever the main settings are refetched.
 * onCreate registers the activity with the home router, makes the status bar translucent, puts a
 * new TmsMainFragment into frame_container and then subscribes to Intents on RxBus. A
 * preview-update Intent on the bus, or any new Intent delivered to the activity, refetches main
 * settings from the network and swaps in another TmsMainFragment. Until the privacy notice is
 * accepted, it is shown over the screen. Back presses first leave
 * full-screen video, then step back through the web history of the VoteWebFragment that FooterPage
 * hands over, and only then go to the home router. The bus subscription is disposed in onDestroy.
 */
package com.norrenia.tms.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norrenia.core.CoreApp;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.NoticeDialog;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.R;
import com.norrenia.tms.model.MainSettingsModel;
import com.norrenia.tms.repo.MainSettingsManager;
import com.norrenia.tms.widgets.TmsApiSwitchDialog;
import com.ds.http.exception.ApiException;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TmsMainActivity extends AbsVideoScreenSwitchActivity {

    /**
     * Holds the RxBus Intent subscription made in setAction, so that onDestroy can dispose it and
     * stop callbacks from reaching a destroyed activity.
     */
    private Disposable updateDisposable;
    /**
     * Set by FooterPage when a footer tab creates a VoteWebFragment and null until then. Only
     * onBackPressed reads it.
     */
    private VoteWebFragment voteWebFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteCenter.homeRouter().setMainActivity(this);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.tms_activity_main);
        replaceContent();
        RouteCenter.cmsRouter().getContentsShowMode(this);
        CoreApp.getInstance().initAnalysisService();
        RouteCenter.messageCenterRouter().registAliPush();
        setAction();
        NoticeDialog.getInstance().showIfFirst(this);
    }

    private void showApiSwitchDialog(View view) {
        new TmsApiSwitchDialog(TmsMainActivity.this).show();
    }

    public void setVoteWebFragment(VoteWebFragment voteWebFragment) {
        this.voteWebFragment = voteWebFragment;
    }

    public void setAction() {
        // Intents from the bus are observed on the main thread.
        updateDisposable = RxBus.getInstance().toObserverable(Intent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Intent>() {
            @Override
            public void accept(Intent intent) throws Exception {
                String action = intent.getAction();
                // Only this action triggers a settings refetch, and every other Intent on the bus
                // is ignored.
                if ("com.norrenia.tms.ACTION_TMS_PREVIEW_UPDATE".equals(action)) {
                    MainSettingsManager.getInstance().getNetMainSettingsObservable()
                            .subscribe(new Observer<MainSettingsModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(MainSettingsModel mainSettingsModel) {
                                    // Each emission swaps in a new TmsMainFragment. The emitted
                                    // model is not passed to it.
                                    replaceContent();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (e instanceof ApiException) {
                                        ApiException exception = (ApiException) e;
                                        // Only an ApiException with code 20013 shows its message
                                        // and turns preview mode off through CoreApp. Any other
                                        // error is dropped without feedback.
                                        if (exception.getCode() == 20013) {
                                            ToastUtils.toastMsgFunction(TmsMainActivity.this, exception.getMessage());
                                            CoreApp.getInstance().setPreview(false);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new Intent, whatever its action or extras, triggers a refetch and a rebuild. A
        // failed refetch leaves the screen as it is.
        MainSettingsManager.getInstance().getNetMainSettingsObservable()
                .subscribe(mainSettingsModel -> replaceContent(), Throwable::printStackTrace);
    }

    private void replaceContent() {
        // Skips the replace once the activity is destroyed, which a late network callback can
        // reach. commitAllowingStateLoss lets the replace run even after state has been saved, at
        // the cost that it can be lost on restore.
        if (!isDestroyed()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_container, new TmsMainFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void addVideoPlayerToContainer(VideoAdwarePlayView videoPlayer) {
        // The activity does not place the inline player itself. It posts the player on RxBus for
        // whichever subscriber owns the container.
        RxBus.getInstance().post(videoPlayer);
    }

    @Override
    public void addVideoPlayerToFullScreenContainer(VideoAdwarePlayView videoPlayer) {
        super.addVideoPlayerToFullScreenContainer(videoPlayer);
    }

    @Override
    public void onBackPressed() {
        // The order matters: full-screen video exits first, then the web fragment goes back if it
        // has history, and only when neither applies does the home router handle the press.
        if (getVideoPlayer().isFullScreen()) {
            getVideoPlayer().switchScreen();
        } else {
            if (voteWebFragment != null && voteWebFragment.getAgentWeb() != null && voteWebFragment.getAgentWeb().getWebCreator().get().canGoBack()) {
                voteWebFragment.getAgentWeb().getWebCreator().get().goBack();
            } else {
                RouteCenter.homeRouter().mainOnBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
    }
}
