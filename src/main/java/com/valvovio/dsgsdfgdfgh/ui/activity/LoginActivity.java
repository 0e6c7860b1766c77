/*
 * Drives the login screen for the Tencent SDK. initView turns two ranges of the privacy text into
 * links that open a browser, then wires the login button and two view-model observers.
 * onActivityResult routes the SDK's activity result to a listener. When loginListener reports a
 * successful login, the token, expiry and openid from the response are stored on the shared
 * Tencent instance before the view model loads the user info. handleIntent copies the device model
 * into the SDK's DeviceInfo singleton and a private preferences file, and sets the SDK's static
 * permission flag from whether that model is blank.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import app.core.support.TencentSdkHolder;
import app.ui.listener.LoginButtonListener;
import app.ui.listener.LoginEventObserver;
import app.ui.listener.LoginStateObserver;
import app.ui.listener.QqLoginListener;
import app.util.LogUtils;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityLoginBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseVmActivity;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.DeviceInfo;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.valvovio.lib.BaseApp;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseVmActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Login result callback, used as the fallback listener in onActivityResult and passed to
     * handleDataToListener at the end of it. The field is public, so it may be replaced or set to
     * null, and onActivityResult checks for null before using it.
     */
    public IUiListener loginListener = new QqLoginListener() {
        @Override
        public void onLoginSuccess(JSONObject response) {
            // Logs elapsed realtime since boot, a monotonic clock, so the moment the SDK answered
            // can be compared with other timestamps in the log.
            LogUtils.i("AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            try {
                // getString throws JSONException when a key is absent, and the catch below
                // swallows it. A response missing any of the three keys therefore stores nothing
                // but still reaches loadUserInfo.
                String token = response.getString("access_token");
                String expires = response.getString("expires_in");
                String openId = response.getString("openid");
                // All three values must be non-empty before any is stored, so a token is never set
                // here without its openid.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                    TencentSdkHolder.getTencent().setAccessToken(token, expires);
                    TencentSdkHolder.getTencent().setOpenId(openId);
                }
            } catch (Exception ignore) {}
            ((LoginViewModel) viewModel).loadUserInfo();
        }
    };

    @Override
    public ActivityLoginBinding initBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Copies the layout's privacy text into a mutable builder so the two clickable spans can
        // be attached and the result set back on the same TextView.
        SpannableStringBuilder mPspb = new SpannableStringBuilder(((ActivityLoginBinding) binding).tvPrivacy.getText());
        // Opens its fixed URL with an ACTION_VIEW intent in the BROWSABLE category. If no activity
        // can handle it, startActivity throws ActivityNotFoundException, which the catch prints
        // instead of crashing.
        ClickableSpan mCs = new ClickableSpan() {
            private String linkUrl;

            @Override
            public void onClick(@NonNull View widget) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri uri = Uri.parse(linkUrl);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only defers to the default, which draws the span in the link colour and underlined.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
            {
                // The instance initializer assigns the URL once when the span object is built,
                // before any click can reach onClick.
                linkUrl = "http://app.example:3323/api/privacy_policy";
            }
        };
        // Covers characters 7 to 12, since the end index 13 is exclusive. The text must be at
        // least 20 characters long for this span and the next, or setSpan throws
        // IndexOutOfBoundsException. INCLUSIVE_INCLUSIVE makes text inserted at either edge join
        // the span.
        mPspb.setSpan(mCs, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Same behaviour as the first span but with the second URL. It covers characters 14 to 19,
        // leaving character 13 between the two links unlinked.
        ClickableSpan mCs1 = new ClickableSpan() {
            private String linkUrl;

            @Override
            public void onClick(@NonNull View widget) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri uri = Uri.parse(linkUrl);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
            {
                linkUrl = "http://app.example:3323/api/privacy_policy/user";
            }
        };
        mPspb.setSpan(mCs1, 14, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ((ActivityLoginBinding) binding).tvPrivacy.setText(mPspb);
        ((ActivityLoginBinding) binding).tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityLoginBinding) binding).btnLogin.setOnClickListener(new LoginButtonListener(this));
        ((LoginViewModel) viewModel).checkLogin().observe(this, new LoginStateObserver(this));
        ((LoginViewModel) viewModel).loginResult.observe(this, new LoginEventObserver(this));
    }

    @Override
    public void initData() {
        // getSupportActionBar returns null when the theme has no action bar, so this line requires
        // the activity's theme to provide one.
        getSupportActionBar().setTitle("登录");
    }

    @Override
    public void handleIntent(Intent intent) {
        //app build model
        String model = Build.MODEL;
        // The flag starts false and becomes true only for a non-blank model. A blank model is also
        // reset to null, so the branch below clears the stored value instead of saving blank text.
        boolean permissionGranted = false;
        if (model == null || model.trim().isEmpty()) {
            SLog.e("openSDK_LOG.Tencent"
                    , "setIsPermissionGranted error! model= [" + model + "]");
            model = null;
        } else {
            permissionGranted = true;
        }
        // Static SDK field, shared by every user of the Tencent class in the process.
        Tencent.isPermissionGranted = permissionGranted;
        DeviceInfo deviceInfo = DeviceInfo.Holder.INSTANCE;
        if (model != null && !model.trim().isEmpty()) {
            // Writes only when the model differs from the cached one, so repeated calls on the
            // same device skip the preference write.
            if (deviceInfo.buildModel == null || !deviceInfo.buildModel.equals(model)) {
                deviceInfo.buildModel = model;
                // Without an application context nothing is persisted, but the in-memory
                // DeviceInfo has already been updated.
                Context context = BaseApp.Companion.getContext();
                if (context != null) {
                    SharedPreferences sp = context.getSharedPreferences("device_info_file",
                            Context.MODE_PRIVATE);
                    // apply() writes to disk asynchronously, while the in-memory preferences see
                    // the value at once.
                    sp.edit().putString("build_model", deviceInfo.buildModel).apply();
                }
            }
        } else {
            //if null or empty, remove the stored model
            deviceInfo.buildModel = "";
            Context context = BaseApp.Companion.getContext();
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("device_info_file",
                        Context.MODE_PRIVATE);
                // The key is removed rather than set to the empty string that the cached
                // DeviceInfo now holds.
                sp.edit().remove("build_model").apply();
            }
        }
    }

    /**
     * Empty, since this screen needs no extra work on resume.
     */
    @Override
    public void onResumeHook() {

    }

    /**
     * First looks up a listener registered for the action mapped from requestCode, falling back to
     * loginListener. It then turns resultCode and the intent extras into at most one of
     * onComplete, onError or onCancel on that listener. A final, separate step hands the data to
     * the SDK for request 10100.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the base activity and any fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data);
        // Read once into a local, so the null checks and the fallback all use the same reference
        // even if the public field is reassigned.
        IUiListener listener = loginListener;
        SLog.i("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = "
                + resultCode + ", data = null ? " + (data == null) + ", listener = null ? " + (listener == null));
        Tencent.logApi("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
        UIListenerManager listenerManager = UIListenerManager.getInstance();
        SLog.i("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
        // A request code the SDK cannot map gives a null action, which is then handled like an
        // action with no registered listener.
        String action = SystemUtils.getActionFromRequestcode(requestCode);
        IUiListener resultListener;
        if (action == null) {
            SLog.e("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
            resultListener = null;
        } else {
            resultListener = listenerManager.getListnerWithAction(action);
        }
        // Fall back to the login listener when no registered listener matches the request
        if (resultListener == null) {
            // With no registered match and loginListener null, no listener method runs for this
            // result.
            if (listener == null) {
                SLog.e("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
            } else {
                // These three request codes only add a log line; each then falls through to using
                // loginListener like any other code.
                if (requestCode == 11101) {
                    SLog.e("openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11105) {
                    SLog.e("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11106) {
                    SLog.e("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                }
                resultListener = listener;
            }
        }
        if (resultListener != null) {
            // Any other result code counts as a cancel.
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK without an Intent is reported as error -6, since none of the extras
                // can be read.
                if (data == null) {
                    resultListener.onError(new UiError(-6, "onActivityResult intent data is null.",
                            "onActivityResult intent data is null."));
                } else {
                    // key_action selects the layout of the extras. Login and common-channel
                    // results carry an error code plus a JSON response, while share, avatar,
                    // emotion and guildOpen results carry result and response strings.
                    String keyAction = data.getStringExtra("key_action");
                    if ("action_login".equals(keyAction)) {
                        // A missing key_error_code reads as 0 and is treated as success.
                        int errorCode = data.getIntExtra("key_error_code", 0);
                        if (errorCode == 0) {
                            String response = data.getStringExtra("key_response");
                            // A success without key_response completes with an empty JSONObject
                            // rather than an error.
                            if (response != null) {
                                try {
                                    // Malformed JSON becomes error -4, with the raw response as
                                    // the error detail.
                                    resultListener.onComplete(Util.parseJson(response));
                                } catch (JSONException e) {
                                    resultListener.onError(new UiError(-4,
                                            "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                            response));
                                    SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error",
                                            e);
                                }
                            } else {
                                SLog.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                                resultListener.onComplete(new JSONObject());
                            }
                        } else {
                            SLog.e("openSDK_LOG.UIListenerManager",
                                    "OpenUi, onActivityResult, onError = " + errorCode);
                            resultListener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"),
                                    data.getStringExtra("key_error_detail")));
                        }
                    } else if (!"action_share".equals(keyAction) && !"action_request_avatar".equals(keyAction)
                            && !"action_request_dynamic_avatar".equals(keyAction)
                            && !"action_request_set_emotion".equals(keyAction) && !"guildOpen".equals(keyAction)) {
                        // The common channel reads its JSON from the extra "response" instead of
                        // "key_response". It also copies the "message" extra into the parsed
                        // object before completing.
                        if ("action_common_channel".equals(keyAction)) {
                            int errorCode = data.getIntExtra("key_error_code", 0);
                            if (errorCode == 0) {
                                String response = data.getStringExtra("response");
                                if (response != null) {
                                    try {
                                        String message = data.getStringExtra("message");
                                        JSONObject object = Util.parseJson(response);
                                        object.put("message", message);
                                        resultListener.onComplete(object);
                                    } catch (JSONException e) {
                                        resultListener.onError(new UiError(-4,
                                                "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                                response));
                                    }
                                } else {
                                    resultListener.onComplete(new JSONObject());
                                }
                            } else {
                                resultListener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"),
                                        data.getStringExtra("key_error_detail")));
                            }
                        } else {
                            // Any other action, including a missing key_action, is handled like
                            // login: check the error code, then parse key_response as JSON.
                            int errorCode = data.getIntExtra("key_error_code", 0);
                            if (errorCode == 0) {
                                String response = data.getStringExtra("key_response");
                                if (response != null) {
                                    try {
                                        resultListener.onComplete(Util.parseJson(response));
                                    } catch (JSONException e) {
                                        resultListener.onError(new UiError(-4,
                                                "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                                response));
                                    }
                                } else {
                                    resultListener.onComplete(new JSONObject());
                                }
                            } else {
                                resultListener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"),
                                        data.getStringExtra("key_error_detail")));
                            }
                        }
                    } else {
                        // Reached only for share, avatar, dynamic avatar, set-emotion and
                        // guildOpen results.
                        String result = data.getStringExtra("result");
                        String response = data.getStringExtra("response");
                        // A result other than cancel, error or complete, including a missing one,
                        // calls no listener method.
                        if ("cancel".equals(result)) {
                            resultListener.onCancel();
                        } else if ("error".equals(result)) {
                            // Concatenating with "" turns a null response into the text "null"
                            // instead of passing null on.
                            resultListener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(result)) {
                            try {
                                // A complete without a response still succeeds, with a JSON object
                                // whose ret is 0.
                                resultListener.onComplete(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                resultListener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    }
                }
            } else {
                resultListener.onCancel();
            }
        }
        // Login result delivered through the API request code
        if (requestCode == 10100 && resultCode == 11101) {
            // Runs after the dispatch above and independently of it, whenever request 10100
            // returns result code 11101. It passes the same Intent to the SDK together with the
            // current loginListener.
            IUiListener currentListener = loginListener;
            SLog.i("openSDK_LOG.Tencent", "handleResultData() data = null ? " + (data == null)
                    + ", listener = null ? " + (currentListener == null));
            Tencent.logApi("handleResultData");
            UIListenerManager.getInstance().handleDataToListener(data, currentListener);
        }
    }
}
