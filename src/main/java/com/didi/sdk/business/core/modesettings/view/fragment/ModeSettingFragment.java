/*
 * A dialog fragment that shows the listen-mode settings page. It builds a dispatch section and an
 * other section from a ListenModeResponse and lets ModeSettingPresenter wire the back and save
 * buttons. The response comes from ListenModeStore in onCreateView, or, when
 * ListenModeConfig.ListenModeFlags is enabled, from a one-time network request in onStart; both go
 * through the same build-then-attach steps. Saving hands the held response to ModeSettingSaver,
 * and on success it toasts, refreshes the home page and dismisses. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroyView, lets other code close the page.
 */
package com.didi.sdk.business.core.modesettings.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ProgressDialogHelper;
import com.didi.sdk.business.core.home.api.HomeApi;
import com.didi.sdk.business.core.modesettings.ListenModeStore;
import com.didi.sdk.business.core.modesettings.ModeSettingLogger;
import com.didi.sdk.business.core.modesettings.ModeSettingRouter;
import com.didi.sdk.business.core.modesettings.ModeSettingSaver;
import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.core.modesettings.api.ListenModeApi;
import com.didi.sdk.business.core.modesettings.config.ListenModeConfig;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.core.modesettings.model.RealItems;
import com.didi.sdk.business.core.modesettings.view.ModeSettingActivity;
import com.didi.sdk.business.core.modesettings.view.base.IPresenter;
import com.didi.sdk.business.core.modesettings.view.widgets.dispatch.DispatchView;
import com.didi.sdk.business.core.modesettings.view.widgets.other.OtherView;
import com.didi.sdk.business.view.tools.ViewStyleHelper;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.didi.sdk.tools.utils.ImmersiveActivityChecker;
import com.didi.sdk.tools.utils.StringUtils;

public class ModeSettingFragment extends DialogFragment implements ModeSettingView {

    /**
     * Static, so it is shared by every instance. It is set true in each onStart and false in
     * onDetach.
     */
    public static boolean isShowing = false;
    private static final String TAG = "ModeSettingFragment -> ";
    public static final String ACTION_CLOSE_PAGE = "action_close_page";

    private View rootView;
    /**
     * The response most recently shown. saveSetting saves this object, and when it or its data is
     * null, saving just closes the page.
     */
    private ListenModeResponse listenModeResponse;

    private ModeSettingPresenter presenter;

    private LinearLayout modeSettingLayout;

    private View saveButton;
    private View backButton;
    
    /**
     * Keeps the network request in onStart to one per fragment instance, even though onStart runs
     * each time the page becomes visible.
     */
    private boolean needsRequest = true;

    /**
     * Intents with an empty action are dropped before the action is compared.
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringUtils.isEmpty(intent.getAction())) return;
            if (ACTION_CLOSE_PAGE.equals(intent.getAction())) {
                closePage();
            }
        }
    };

    @Override
    public IPresenter createPresenter(Context context) {
        return createModePresenter(context);
    }

    public ModeSettingPresenter createModePresenter(Context  context) {
        return new ModeSettingPresenter(context, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModeSettingLogger.logDebug(TAG + " onCreate()");
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogSlideAnim);
        // Paired with the unregister call at the end of onDestroyView.
        BroadcastUtils.registerReceiver(closeReceiver, ACTION_CLOSE_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before initViews, because initViews adds child presenters to it
        // and attaches it.
        presenter = createModePresenter(getActivity());
        ModeSettingLogger.showToast(ModeSettingLogger.getAppContext().getString(R.string.hh_modesettings_mode_addvanced_setting_order_pattern_enter_tts), Toast.LENGTH_SHORT);
        View view = inflater.inflate(R.layout.hh_modesettings_fragment_mode_setting, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View rootView) {
        this.rootView = rootView;
        modeSettingLayout = rootView.findViewById(R.id.mode_setting_layout);

        saveButton = rootView.findViewById(R.id.order_setting_save_setting);
        ViewStyleHelper.applyStyle(saveButton,  R.drawable.hh_shape_bg_btn_highlight, false, 3);

        backButton = rootView.findViewById(R.id.mode_setting_back);
        
        // Otherwise the settings are requested in onStart()
        if (!ListenModeConfig.ListenModeFlags.isEnabled()) {
            // With the flag off, the cached response is used at once. If it is null, no sections
            // are added, but the presenter is still attached.
            listenModeResponse = ListenModeStore.getInstance().getResponse();

            if (listenModeResponse != null && listenModeResponse.data != null) {
                // A dispatch section is added when dispatchOrder is present, and one other section
                // when fiterOrder or goodOrder is present. A response can therefore give zero, one
                // or two sections, in that order.
                if (listenModeResponse.data.dispatchOrder != null) {
                    DispatchView dispatchView = new DispatchView(getActivity());
                    IPresenter dispatchPresenter = dispatchView.createPresenter(getActivity());
                    presenter.addChildPresenter(dispatchPresenter);
                    modeSettingLayout.addView(dispatchView);
                }
                if (listenModeResponse.data.fiterOrder != null || listenModeResponse.data.goodOrder != null) {
                    OtherView otherView = new OtherView(getActivity());
                    IPresenter otherPresenter = otherView.createPresenter(getActivity());
                    presenter.addChildPresenter(otherPresenter);
                    modeSettingLayout.addView(otherView);
                }
            }
            // Called whether or not a response was found, after any child presenters have been
            // added.
            presenter.attach(this, listenModeResponse);
        }
    }

    /**
     * Each step has its own try block. If clearing the window background fails, for example when
     * getDialog returns null, dismiss still runs, and a dismiss failure is only logged.
     */
    private void dismissPage() {
        try {
            getDialog().getWindow().setBackgroundDrawableResource(0);
        } catch (Exception e) {
            ModeSettingLogger.logError(TAG + "hide-exception", e);
        }
        try {
            dismiss();
        } catch (Exception e) {
            ModeSettingLogger.logError(TAG + "dismiss-exception", e);
        }
        System.gc();
    }

    public synchronized static ModeSettingFragment newInstance() {
        return new ModeSettingFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
        ModeSettingLogger.logDebug(TAG + " onActivityResult()");
    }

    @Override
    public void onStart() {
        // Throwables from super.onStart are swallowed so that the tracking and request below still
        // run.
        try {
            super.onStart();
        } catch (Throwable t) {
            // Ignore lifecycle exceptions
        }
        // Marks the page as showing and reports status 1. onDetach reverses this with status 2.
        isShowing = true;
        ModeSettingLogger.setStatus(1);
        ModeSettingLogger.report();
        
        // With the flag on, initViews loaded nothing, so the settings are fetched here on the
        // first start only.
        if (ListenModeConfig.ListenModeFlags.isEnabled() && needsRequest) {
            needsRequest = false;
            requestListenMode();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModeSettingLogger.logDebug(TAG + " onDetach()");
        isShowing = false;
        ModeSettingLogger.setStatus(2);
        ModeSettingLogger.report();
    }

    @Override
    public void onResume() {
        super.onResume();
        ModeSettingLogger.logDebug(TAG + " onResume()");
        // Runs one second after every resume. The activity is read again inside the runnable
        // because the fragment may have been detached by then.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ModeSettingRouter.show(activity);
                }
            }
        }, 1000);
    }

    private void requestListenMode() {
        // The progress dialog is dismissed on both the success path and the error path.
        ProgressDialogHelper.getInstance().show();

        ListenModeApi api = new ListenModeApi();
        api.request(new NetCallback<ListenModeResponse>() {
            @Override
            public void onReceiveResponse(String s, ListenModeResponse res) {
                handleResponse(s, res);
            }

            @Override
            public void onReceiveError(String s, BaseNetResponse baseNetResponse) {
                ProgressDialogHelper.getInstance().dismiss();
                // showData with null still attaches the presenter, with no sections built, before
                // the failure toast.
                showData((ListenModeResponse) null);
                ModeSettingLogger.showToast(R.string.hh_modesettings_config_fail_toast);
            }
            
            public void handleResponse(String s, ListenModeResponse res) {
                ProgressDialogHelper.getInstance().dismiss();
                // Data is accepted only when errno is 0 and data is present. For example, errno 0
                // with null data takes the failure branch.
                if (res != null && res.errno == 0 && res.data != null) {
                    showData(res);
                } else {
                    showData((ListenModeResponse) null);
                    ModeSettingLogger.showToast(R.string.hh_modesettings_config_fail_toast);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        ModeSettingLogger.logDebug(TAG + " onPause()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ModeSettingLogger.logDebug(TAG + " onDestroyView()");
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // When the view goes away, a hosting ModeSettingActivity is finished; any other host
            // asks ModeSettingRouter to hide.
            if (fragmentActivity instanceof ModeSettingActivity) {
                fragmentActivity.finish();
            } else {
                ModeSettingRouter.hide(fragmentActivity);
            }
        }
        BroadcastUtils.unregisterReceiver(closeReceiver);
    }

    @Override
    public void setBackClickListener(View.OnClickListener listener) {
        // backButton and saveButton are looked up in initViews, so both setters work only after
        // onCreateView.
        backButton.setOnClickListener(listener);
    }

    @Override
    public void setSaveClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }

    @Override
    public void showData(ListenModeResponse listenModeResponse) {
        // Ignores data that arrives after the fragment was removed or its activity destroyed, such
        // as a late network reply.
        if (isAdded() && !ImmersiveActivityChecker.isActivityDestroyed(getActivity())) {
            this.listenModeResponse = listenModeResponse;

            if (listenModeResponse != null && listenModeResponse.data != null) {
                if (listenModeResponse.data.dispatchOrder != null) {
                    DispatchView dispatchView = new DispatchView(getActivity());
                    IPresenter dispatchPresenter = dispatchView.createPresenter(getActivity());
                    presenter.addChildPresenter(dispatchPresenter);
                    modeSettingLayout.addView(dispatchView);
                }
                if (listenModeResponse.data.fiterOrder != null || listenModeResponse.data.goodOrder != null) {
                    OtherView otherView = new OtherView(getActivity());
                    IPresenter otherPresenter = otherView.createPresenter(getActivity());
                    presenter.addChildPresenter(otherPresenter);
                    modeSettingLayout.addView(otherView);
                }
            }
            presenter.attach(this, listenModeResponse);
        }
    }

    @Override
    public void closePage() {
        dismissPage();
    }

    @Override
    public void saveSetting() {
        if (isAdded() && !ImmersiveActivityChecker.isActivityDestroyed(getActivity())) {
            if (listenModeResponse == null || listenModeResponse.data == null) {
                ModeSettingLogger.logDebug(TAG + " mListenModeResponse is null");
                // With no data there is nothing to save, so the page just closes.
                closePage();
                return;
            }

            ModeSettingLogger.logDebug(TAG + " saveModeSetting");

            ModeSettingSaver.save(listenModeResponse, new ModeSettingSaver.SaveCallback() {
                @Override
                public void onSuccess(ListenModeResponse response) {
                    // The destination's tts text is toasted when present. Otherwise the advanced
                    // exit string is chosen when addrInfo.value is set, and the default exit
                    // string is used if not.
                    RealItems.RealDest dest = response.getDest();
                    if (dest != null && !StringUtils.isEmpty(dest.tts)) {
                        ModeSettingLogger.showToast((Object) dest.tts);
                    } else {
                        int pattern = R.string.hh_modesettings_mode_setting_order_pattern_exit_tts_default;
                        if (dest != null && dest.destSetBoxData != null && dest.destSetBoxData.addrInfo != null && dest.destSetBoxData.addrInfo.value != null) {
                            pattern = R.string.hh_modesettings_mode_addvanced_setting_order_pattern_exit_tts;
                        }
                        ModeSettingLogger.showToast(ModeSettingLogger.getAppContext().getString(pattern), Toast.LENGTH_SHORT);
                    }
                    // The home page is refreshed before the page closes, so it reflects the saved
                    // settings.
                    HomeApi.getInstance().refresh();
                    closePage();
                }

                // An empty handler, so on failure the page stays open with nothing shown.
                @Override
                public void onFailure(ListenModeResponse response) {
                }
            });
        }
    }
}
