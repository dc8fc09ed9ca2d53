/*
 * Drives the SMS code check screen that three flows share: registration, password recovery and
 * binding a phone to an account. The mfrom extra picks the flow. onCreate reads the extras, binds
 * HttpService and starts a 60 second resend countdown. The user enters a code, and doVerification
 * compares it locally with mmsg, the code held from the extras or from the last sendMsg reply.
 * Each server call has its own IHttpServiceCallback, which posts UI updates through a Handler. A
 * successful registration then runs a login, and mCallback4 stores the account details.
 * isDoVerificating and isLogining are shared flags that block clicks while a request is pending.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.data.LoginBean;
import com.normevio.data.RegisterBean;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class CodeVerificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the newest instance in onCreate. onDestroy finishes whatever instance this field
     * points to if it is not already finishing, so a second open copy of the screen can be closed
     * as well.
     */
    public static CodeVerificationActivity codeverificationactivity = null;
    private HttpService mService;
    /**
     * Set from the return of bindService and again on connect, and cleared in onDestroy. It makes
     * sure unbindService is called at most once.
     */
    private boolean mIsBound;

    private LinearLayout mVerificationcode_header;
    private ImageView mHeader_img_back;
    private TextView mHeader_tv_title;

    private EditText etCode;
    private TextView mCommit_tv, getcode_again, time;
    private ImageView clearCode;
    private ProgressBar mCommit_pro;

    /**
     * All come from intent extras except mcode, which holds the typed code. mmsg is the expected
     * code. doVerification treats it as missing when it is null or empty.
     */
    private String musername, mphonenum, mcode, mpwd, mmsg, mfrom;

    /**
     * Stays empty until a registration succeeds. Reports that need a number parse "0" in its
     * place, so an empty id is sent as 0.
     */
    private String muserId = "";

    /**
     * Set just before a request starts and cleared by the callback that ends it. While it is true,
     * onClick ignores every button.
     */
    private boolean isDoVerificating = false;

    private PopupWindow lastPopupWindow = null;

    /**
     * mRegReslut and mIsRegSuccess carry the outcome of the registration call into the
     * BFDAgentUtils reports, which are sent either on failure or after the follow-up login.
     */
    private String mRegReslut = "";
    private boolean mIsRegSuccess = false;

    /**
     * Records why the user might leave, so the back handlers can choose which leave event to log.
     * It is set to the offline value nowhere in this class.
     */
    private String register_out_enter = "";

    private final Handler mUIHandler = new Handler();
    /**
     * Handles the reply to sendMsg. A Handler built with no arguments binds to the thread that
     * creates the activity, the main thread, so the posted Runnables can safely touch the views.
     */
    private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

        @Override
        public void onHttpReqCompleted(Object object) {
            // Cleared right away rather than inside the posted Runnable, so a click can get
            // through before the button is reset.
            isDoVerificating = false;

            if (object instanceof ErrorInfo) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("发送短信失败");
                        mCommit_tv.setText(getString(R.string.commit));
                        mCommit_pro.setVisibility(View.GONE);
                    }
                });
            } else if (object instanceof RegisterBean) {
                final RegisterBean registerBean = (RegisterBean) object;
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommit_tv.setText(getString(R.string.commit));
                        mCommit_pro.setVisibility(View.GONE);
                        // The reply code must be a numeric string, or parseInt throws inside the
                        // Runnable. Any code other than 119 shows the server message and leaves
                        // mmsg empty, as sendMsg left it, so the next commit reports that no code
                        // was received.
                        int result = Integer.parseInt(registerBean.getCode());
                        switch (result) {
                            case 119:
                                // the SMS was sent; msg holds the code to verify against
                                mmsg = registerBean.getMsg();
                                break;
                            default:// 错误信息：msg
                                showMessage(registerBean.getMsg(), 3);
                                break;
                        }
                    }
                });
            }

        }

    };

    private final Handler mUIHandler2 = new Handler();
    /**
     * Handles the reply to doRegistered. Only code 103 counts as success. Every other code sets a
     * readable reason in mRegReslut for the failure report.
     */
    private final IHttpServiceCallback mCallback2 = new IHttpServiceCallback() {

        @Override
        public void onHttpReqCompleted(Object object) {
            isDoVerificating = false;

            if (object instanceof ErrorInfo) {
                mUIHandler2.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("注册失败");
                        mRegReslut = "注册失败";
                        mCommit_tv.setText(getString(R.string.commit));
                        mCommit_pro.setVisibility(View.GONE);

                        // Example: muserId is still "" after a failed registration, so the
                        // condition picks "0" and the report is sent with user id 0.
                        BFDAgentUtils.onMRegist(CodeVerificationActivity.this, mphonenum,
                                mIsRegSuccess, musername,
                                "v3.1.0", mRegReslut,
                                Integer.parseInt(
                                        !("".equals(muserId)) && muserId != null ? muserId
                                                : "0"));
                        register_out_enter = "register_out_enter";
                    }
                });
            } else if (object instanceof RegisterBean) {
                final RegisterBean registerBean = (RegisterBean) object;
                mUIHandler2.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommit_tv.setText(getString(R.string.commit));
                        mCommit_pro.setVisibility(View.GONE);
                        int result = Integer.parseInt(registerBean.getCode());
                        switch (result) {
                            case 103:
                                showToast("注册成功");
                                mRegReslut = "注册成功";
                                mIsRegSuccess = true;
                                // Saves the new account so later screens see a signed-in name, uid
                                // and mobile even before the login below has finished.
                                muserId = registerBean.getUserId();
                                Settings.putString(getContentResolver(),
                                        "userName", musername);
                                Settings.putString(getContentResolver(),
                                        "last_username", musername);
                                Settings.putString(getContentResolver(),
                                        "userUid", muserId);
                                Settings.putString(getContentResolver(),
                                        "userMobile", mphonenum);
                                MobclickAgent.onEvent(
                                        CodeVerificationActivity.this,
                                        "more_register_succeed");
                                // Logs in with the same username and password. The success report
                                // is not sent here; mCallback4 sends it once the login returns a
                                // uid.
                                generalLogin();
                                break;
                            case 112:
                                showMessage("用户名已经存在", 2);
                                mRegReslut = "用户名已经存在";
                                break;
                            case 120:
                                showMessage("手机号已被注册", 2);
                                mRegReslut = "手机号已被注册";
                                break;
                            case 110:
                                showMessage("用户名不合法", 2);
                                mRegReslut = "用户名不合法";
                                break;
                            case 105:
                                showMessage("提交的必需请求参数有为空", 2);
                                mRegReslut = "提交的必需请求参数有为空";
                                break;
                            case 111:
                                showMessage("包含不允许注册的词语", 2);
                                mRegReslut = "包含不允许注册的词语";
                                break;
                            case 104:
                                showMessage("提交失败", 2);
                                mRegReslut = "提交失败";
                                break;
                            default:// 错误信息：msg
                                showMessage(registerBean.getMsg(), 3);
                                mRegReslut = registerBean.getMsg();
                                break;
                        }

                        // Failure is reported here at once, because generalLogin and its report
                        // only run on success.
                        if (!mIsRegSuccess) {
                            BFDAgentUtils.onMRegist(CodeVerificationActivity.this, mphonenum,
                                    mIsRegSuccess, musername,
                                    "v3.1.0", mRegReslut,
                                    Integer.parseInt(
                                            !("".equals(muserId))
                                                    && muserId != null ? muserId
                                                    : "0"));
                            register_out_enter = "more_register_mistake_out";
                        }
                    }
                });
            }
        }

    };

    private final Handler mUIHandler3 = new Handler();
    /**
     * Handles the reply to bindMobile from the personal info flow.
     */
    private final IHttpServiceCallback mCallback3 = new IHttpServiceCallback() {

        @Override
        public void onHttpReqCompleted(Object object) {
            isDoVerificating = false;

            if (object instanceof ErrorInfo) {
                mUIHandler3.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("绑定失败");
                        mCommit_tv.setText(getString(R.string.commit));
                        mCommit_pro.setVisibility(View.GONE);
                    }
                });
            } else if (object instanceof RegisterBean) {
                final RegisterBean registerBean = (RegisterBean) object;
                mUIHandler3.post(new Runnable() {
                    @Override
                    public void run() {
                        mCommit_tv.setText(getString(R.string.commit));
                        mCommit_pro.setVisibility(View.GONE);
                        int result = Integer.parseInt(registerBean.getCode());
                        switch (result) {
                            case 103:
                                showToast("绑定成功");
                                Settings.putString(getContentResolver(),
                                        "userMobile",
                                        mphonenum);
                                // Also closes the phone entry screen through its static reference,
                                // so both steps of the flow leave together. This line needs that
                                // reference to be non-null.
                                if (!(SendNumForCodeActivity.sendnumforcodeactivity).isFinishing()) {
                                    (SendNumForCodeActivity.sendnumforcodeactivity).finish();
                                }
                                finish();
                                break;
                            case 105:
                                showToast("用户id不能为空");
                                finish();
                                break;
                            default:// 错误信息：msg
                                showMessage(registerBean.getMsg(), 3);
                                break;
                        }
                    }
                });
            }
        }

    };

    /**
     * The extras have to be read before initialize, because the title and the masked hint depend
     * on mfrom and mphonenum.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_verification);

        musername = getIntent().getStringExtra("username");
        mphonenum = getIntent().getStringExtra("phonenum");
        mpwd = getIntent().getStringExtra("pwd");
        mmsg = getIntent().getStringExtra("msg");
        mfrom = getIntent().getStringExtra("from");
        codeverificationactivity = this;

        initialize();
        // Binding is asynchronous. mService stays null until onServiceConnected runs, so any call
        // to sendMsg or doVerification before that has no service to use.
        mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
                mServiceConnection, BIND_AUTO_CREATE);

        // Starts the resend countdown at once. The resend button stays hidden until the countdown
        // ends.
        Message message = new Message();
        message.what = 1;
        handler2.sendMessage(message);
    }

    /**
     * Picks the header title from mfrom. If mfrom matches none of the three flows, the layout's
     * default title stays.
     */
    protected void initialize() {
        mVerificationcode_header = (LinearLayout) findViewById(R.id.verificationcode_header);
        mHeader_img_back = (ImageView) mVerificationcode_header
                .findViewById(R.id.header_img_back);
        mHeader_img_back.setOnClickListener(this);
        mHeader_tv_title = (TextView) mVerificationcode_header
                .findViewById(R.id.header_tv_title);
        if ("RegisteredActivity".equals(mfrom)) {
            mHeader_tv_title.setText(getString(R.string.registered));
        } else if ("LoginActivity".equals(mfrom)) {
            mHeader_tv_title.setText(getString(R.string.find_password));
        } else if ("PersonalInfoActivity".equals(mfrom)) {
            mHeader_tv_title.setText("绑定手机");
        }

        TextView hint = (TextView) this.findViewById(R.id.hint);
        // Masks the middle digits. The phone number needs at least 7 characters. Example:
        // 13812345678 shows as 138****5678.
        hint.setText("验证码已发送至 "
                + mphonenum.substring(0, 3)
                + "****"
                + mphonenum.substring(7, mphonenum.length())
                + " 请注意查收");

        etCode = (EditText) findViewById(R.id.et_code);
        mCommit_tv = (TextView) findViewById(R.id.commit_tv);
        // Stays disabled until the code field has text. checkTextsAndSetEnabled, called from the
        // watcher and at the end of the countdown, keeps it in step with the field.
        mCommit_tv.setEnabled(false);
        mCommit_tv.setOnClickListener(this);
        mCommit_pro = (ProgressBar) findViewById(R.id.commit_pro);
        clearCode = (ImageView) findViewById(R.id.clear_code);
        clearCode.setOnClickListener(this);
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon only shows while there is text to clear.
                if (etCode.getText().toString().equals("")) {
                    clearCode.setVisibility(View.GONE);
                } else {
                    clearCode.setVisibility(View.VISIBLE);
                }
                checkTextsAndSetEnabled();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        time = (TextView) findViewById(R.id.time);
        getcode_again = (TextView) findViewById(R.id.getcode_again);
        getcode_again.setOnClickListener(this);

    }

    @Override
    protected void init() {
        mIsTop = false;

    }

    /**
     * The order of the checks matters. A pending login blocks everything, including the prompt
     * dismissal. An open prompt popup is closed next. Only after that does a pending verification
     * request block the click.
     */
    @Override
    public void onClick(View v) {
        if (isLogining) {
            return;
        }
        lastPopupWindow = Utils.lastPopupWindow;
        if (lastPopupWindow != null)
            lastPopupWindow.dismiss();
        if (isDoVerificating) {
            return;
        }
        switch (v.getId()) {
            case R.id.commit_tv:
                // The spinner replaces the button text. doVerification, or the callback of the
                // request it starts, puts the text back.
                mcode = etCode.getText().toString();
                if (isNetConnected()) {
                    mCommit_tv.setText("");
                    mCommit_pro.setVisibility(View.VISIBLE);
                    doVerification();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    showMessage(R.string.unavailable_network2, 2);
                }
                break;
            // This button is only visible once the countdown has ended. Clicking it restarts the
            // countdown and then asks for a new SMS.
            case R.id.getcode_again:
                Message message = new Message();
                message.what = 1;
                handler2.sendMessage(message);

                sendMsg();
                break;
            // The leave event is chosen in order: an empty field first, then the reason stored in
            // register_out_enter. If nothing matches, no event is logged.
            case R.id.header_img_back:
                finish();
                /**
                 * 离开页面统计：
                 * 1、more_register_noenter_out 未填写验证码离开页面
                 * 2、more_register_mistake_out 填写错误后离开页面
                 * 3、more_register_offline_out 无网络状态离开页面
                 */
                if (etCode.getText().toString().equals("")) {
                    MobclickAgent.onEvent(this,
                            "more_register_noenter_out");
                } else if ("more_register_mistake_out"
                        .equals(register_out_enter)) {
                    MobclickAgent.onEvent(this,
                            "more_register_mistake_out");
                } else if ("more_register_offline_out"
                        .equals(register_out_enter)) {
                    MobclickAgent.onEvent(this,
                            "more_register_offline_out");
                }
                break;
            case R.id.clear_code:
                etCode.setText("");
                clearCode.setVisibility(View.GONE);
                etCode.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the expected code first, so the old code can no longer match while a new SMS is
     * pending. Each flow sends a different type string, and only registration sends the username.
     */
    private void sendMsg() {
        if (isNetConnected()) {
            mmsg = "";
            isDoVerificating = true;
            if ("RegisteredActivity".equals(mfrom)) {
                mService.sendMsg(mphonenum, "0", musername, mCallback);
            } else if ("LoginActivity".equals(mfrom)) {
                mService.sendMsg(mphonenum, "2", "", mCallback);
            } else if ("PersonalInfoActivity".equals(mfrom)) {
                mService.sendMsg(mphonenum, "1", "", mCallback);
            }
        } else {
            showMessage(R.string.unavailable_network2, 2);
        }
    }

    /**
     * The code is checked on the device against mmsg, with no server round trip. For password
     * recovery a match opens UpdatePasswordActivity straight away, and the busy flag is cleared
     * again at once.
     */
    private void doVerification() {
        if (isNetConnected()) {
            if (mmsg != null && !"".equals(mmsg)) {
                if (mmsg.equals(mcode)) {
                    isDoVerificating = true;
                    if ("RegisteredActivity".equals(mfrom)) {
                        mService.doRegistered(musername, mpwd, mphonenum,
                                mCallback2);
                    } else if ("LoginActivity".equals(mfrom)) {
                        Intent intent = new Intent(
                                CodeVerificationActivity.this,
                                UpdatePasswordActivity.class);
                        intent.putExtra("phonenum", mphonenum);
                        startActivity(intent);
                        isDoVerificating = false;
                    } else if ("PersonalInfoActivity".equals(mfrom)) {
                        mService.bindMobile(mphonenum, musername, mCallback3);
                    }
                } else {
                    // A wrong code marks the leave reason as a mistake, so backing out after this
                    // logs the mistake event.
                    isDoVerificating = false;
                    register_out_enter = "more_register_mistake_out";
                    showMessage("验证码输入错误", 2);
                }
            } else {
                isDoVerificating = false;
                showMessage("未获取验证码", 2);
            }
        } else {
            showMessage(R.string.unavailable_network2, 2);
        }

        // Resets the button whenever no request is pending. That covers a wrong code, a missing
        // code, no network and the recovery flow. When a request was started, its callback resets
        // the button instead.
        if (!isDoVerificating) mUIHandler2.post(new Runnable() {
            @Override
            public void run() {
                mCommit_tv.setText(getString(R.string.commit));
                mCommit_pro.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Enabled means a white label on the selected background. Disabled means a blue label on the
     * normal background. The return value reports which state was applied.
     */
    private boolean checkTextsAndSetEnabled() {
        if (!etCode.getText().toString().equals("")) {

            mCommit_tv.setBackgroundResource(R.anim.cnr_login_tv_bg_s);
            mCommit_tv.setTextColor(Color.parseColor("#ffffff"));
            mCommit_tv.setEnabled(true);

            return true;
        } else {
            mCommit_tv.setBackgroundResource(R.anim.cnr_login_tv_bg);
            mCommit_tv.setTextColor(Color.parseColor("#1d71da"));
            mCommit_tv.setEnabled(false);
            return false;
        }
    }

    /**
     * The page start and end calls use the same page name, so the two callbacks pair up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BfdAgent.onResume(this);
        BfdAgent.onPageStart(this, "验证码界面");

    }

    @Override
    protected void onPause() {
        super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "验证码界面");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Cancelling the timer stops new ticks. Removing all handler messages drops any tick already
     * queued, so none can reach the views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
        if (!(CodeVerificationActivity.codeverificationactivity).isFinishing()) {
            (CodeVerificationActivity.codeverificationactivity).finish();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Handles the login that follows a successful registration. Clearing isLogining first lets
     * onClick work again. On a network error the screen simply closes.
     */
    private final IHttpServiceCallback mCallback4 = new IHttpServiceCallback() {
        @Override
        public void onHttpReqCompleted(Object object) {
            isLogining = false;
            if (object instanceof ErrorInfo) {
                // 网络错误
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            } else if (object instanceof LoginBean) {
                final LoginBean loginEntry = (LoginBean) object;
                final String msg = loginEntry.getMsg();
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null uid counts as a successful login. A null uid with a message
                        // shows that message, and the screen closes either way.
                        if (loginEntry.getUid() != null) {
                            Settings.putString(getContentResolver(),
                                    "userUid",
                                    loginEntry.getUid());

                            Settings.putString(getContentResolver(),
                                    "userName",
                                    loginEntry.getUsername());
                            // userIcon is overwritten in both branches, so an icon from an earlier
                            // account never stays behind.
                            if (loginEntry.getAvatar() == null) {
                                Settings.putString(getContentResolver(),
                                        "userIcon",
                                        null);
                            } else {
                                Settings.putString(getContentResolver(),
                                        "userIcon",
                                        loginEntry.getAvatar());
                            }
                            // The mobile is only overwritten when the server sends a non-blank
                            // value. Otherwise the number saved at registration is kept.
                            if (loginEntry.getMobile() != null
                                    && !"".equals(loginEntry.getMobile()
                                    .trim())) {
                                Settings.putString(getContentResolver(),
                                        "userMobile",
                                        loginEntry.getMobile());
                            }
                            // The image URL is read back from Settings, so it holds exactly the
                            // value just written, which may be null.
                            AccountInfo accountInfo = new AccountInfo();
                            accountInfo.isv_refer_id = loginEntry.getUid();
                            accountInfo.nickname = loginEntry.getUsername();
                            accountInfo.img_url =
                                    Settings.getString(getContentResolver(),
                                            "userIcon");
                            CyanSdk.getInstance(CodeVerificationActivity.this)
                                    .setAccountInfo(accountInfo,
                                            new CallBack() {
                                                @Override
                                                public void success() {
                                                }

                                                @Override
                                                public void error(
                                                        CyanException e) {
                                                }
                                            });
                            // Sends the delayed success report from mCallback2. The uid must be
                            // numeric here for parseInt.
                            BFDAgentUtils.onMRegist(CodeVerificationActivity.this, mphonenum,
                                    mIsRegSuccess, musername,
                                    "v3.1.0",
                                    mRegReslut, Integer.parseInt(loginEntry.getUid()));
                            BFDAgentUtils.onMLogin(CodeVerificationActivity.this,
                                    "亿邦", mIsRegSuccess,
                                    musername,
                                    "v3.1.0",
                                    mRegReslut,
                                    "注册-登陆", Integer.parseInt(loginEntry.getUid()));
                            // Passes the login result to LoginActivity's static handler before
                            // this screen finishes.
                            LoginActivity.loginSuccess(loginEntry);
                        } else if (msg != null) {
                            showMessage(msg, 3);// 服务器错误
                        }
                        finish();
                    }
                });
            }
        }
    };

    /**
     * mIsBound is set again on connect. On disconnect only mService is cleared, so onDestroy still
     * unbinds.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("ServiceConnection::onServiceConnected()");
            mIsBound = true;
            mService = ((HttpService.ServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d("ServiceConnection::onServiceDisconnected()");
            mService = null;
        }
    };

    /**
     * Seconds left in the resend countdown. The what-2 messages count it down.
     */
    private int iLongTime = 0;
    private YZMTimerTask timertask = null;
    Timer timer = null;

    /**
     * Runs on the Timer's background thread, so it only posts a message. handler2 updates the
     * views on the main thread.
     */
    class YZMTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            handler2.sendMessage(message);
        }
    }

    // what 1 starts the 60 second countdown, what 2 is one tick of it
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        getcode_again.setVisibility(View.INVISIBLE);
                        time.setVisibility(View.VISIBLE);
                        // A daemon Timer with no initial delay ticks once at once. Example: 60
                        // becomes 59 and shows as 59秒, and about 59 seconds later the count
                        // reaches 0 and the resend button comes back.
                        timer = new Timer(true);
                        iLongTime = 60;
                        timertask = new YZMTimerTask();
                        timer.schedule(timertask, 0, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    iLongTime--;

                    // At zero the resend button returns, the commit button is brought back in step
                    // with the field, and both the Timer and the task are cancelled so no more
                    // ticks arrive.
                    if (iLongTime <= 0) {
                        getcode_again.setVisibility(View.VISIBLE);
                        time.setVisibility(View.GONE);
                        checkTextsAndSetEnabled();

                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (timertask != null) {
                            timertask.cancel();
                            timertask = null;
                        }

                    } else {
                        time.setText(String.format("%s", iLongTime + "秒"));
                    }

                    break;
            }
        }
    };

    /**
     * isLogining is set right after the request starts. It blocks all clicks until mCallback4
     * clears it. Without a network, no login is tried and the screen stays open.
     */
    private void generalLogin() {
        if (isNetConnected()) {
            mService.login(musername, mpwd, mCallback4);
            isLogining = true;
        } else {
            showMessage(R.string.unavailable_network2, 2);
        }
    }

    /**
     * Shared by generalLogin, mCallback4 and onClick.
     */
    private boolean isLogining = false;

    /**
     * Skips the prompt while the activity is finishing. The prompt is anchored to the header, and
     * type is passed through unchanged.
     */
    private void showMessage(int inf, int type) {
        if (!isFinishing()) {
            // 显示通知
            Utils.showPromptWindow(this,
                    mVerificationcode_header, inf, type);
        }
    }

    private void showMessage(String inf, int type) {
        if (!isFinishing()) {
            // 显示通知
            Utils.showPromptWindow(this,
                    mVerificationcode_header, inf, type);
        }
    }

    /**
     * Unlike showMessage, this shows even while the activity is finishing, so success toasts still
     * appear after finish.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles only the first back press, not auto-repeats. It logs the same leave events as the
     * header back button and returns true, so the default back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PopupWindow p = Utils.lastPopupWindow;
            if (p != null)
                p.dismiss();
            if (etCode.getText().toString().equals("")) {
                MobclickAgent.onEvent(this,
                        "more_register_noenter_out");
            } else if ("more_register_mistake_out"
                    .equals(register_out_enter)) {
                MobclickAgent.onEvent(this,
                        "more_register_mistake_out");
            } else if ("more_register_offline_out"
                    .equals(register_out_enter)) {
                MobclickAgent.onEvent(this,
                        "more_register_offline_out");
            }
            CodeVerificationActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
