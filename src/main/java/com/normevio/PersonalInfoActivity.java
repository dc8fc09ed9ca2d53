/*
 * Shows the signed-in user's name, masked mobile number and avatar from Settings, and lets the
 * user replace the avatar or sign out. Replacing the avatar goes through a bottom popup: a camera
 * or gallery result returns to onActivityResult, which starts a square crop that writes into
 * photoFileCut. The cropped file is then uploaded through the bound HttpService. The service
 * callback posts its outcome to the UI thread, where reply code 103 reloads the profile and
 * anything else shows a failure prompt. initPopupWindow sets the file, filePath, photoFileCut and
 * uriCut fields that getCacheData and the upload read, and onCreate runs it before binding the
 * service.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.bean.UserEntityBean;
import com.normevio.common.data.CacheDataSource;
import com.normevio.data.RegisterBean;
import com.normevio.http.ErrorInfo;
import com.normevio.provider.Normevio;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.util.BitmapUtil;
import com.normevio.common.utils.FileUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.normevio.view.PrinterProgressbar;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalInfoActivity extends BaseActivity implements OnClickListener {
    private LinearLayout mHeader_linearLayout;
    private ImageView mHeader_img_back;
    private TextView mHeader_tv_title;
    private ImageView personalinfo_head_picture;
    private TextView personalinfo_username;
    private RelativeLayout personalinfo_num;
    private TextView personalinfo_bind_num;
    private ImageView personalinfo_bind_num_more_right;
    private TextView logout_tv;
    private PrinterProgressbar mProgressBar_relLayout;

    private boolean loadHeadPictureSuccessflag = false;
    private boolean mHasCache = false;
    /**
     * Seeded from bindService's return value and set again on connection; onDestroy unbinds only
     * while it is true, then clears it so the unbind happens once.
     */
    private boolean mIsBound;

    private HttpService mService;
    /**
     * Created during construction on the activity's thread, so posted runnables touch views on the
     * UI thread rather than on the thread that delivers HttpService results.
     */
    private final Handler mUIHandler = new Handler();
    /**
     * An ErrorInfo result, or a RegisterBean whose code is not 103, shows the failure prompt. Code
     * 103 reloads the profile and shows the success prompt. Results of any other type are ignored.
     */
    private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
        public void onHttpReqCompleted(Object result) {
            Logger.d("HttpServiceCallback::onHttpReqCompleted()");
            if (result instanceof ErrorInfo) {
                mUIHandler.post(new Runnable() {
                    public void run() {
                        if (mHasCache) {
                            mProgressBar_relLayout.setVisibility(View.GONE);
                        } else {
                            mProgressBar_relLayout.setVisibility(View.GONE);
                        }
                        showMessage("头像上传失败", 2);
                    }
                });
            } else if (result instanceof RegisterBean) {
                final RegisterBean registerBean = (RegisterBean) result;
                mUIHandler.post(new Runnable() {
                    public void run() {
                        // The reply code arrives as a string and is parsed here, so for example
                        // "103" selects the success branch and "0" falls to default.
                        int code = Integer.parseInt(registerBean.getCode());
                        switch (code) {
                            case 103:
                                getCacheData();
                                showMessage("头像上传成功", 1);
                                break;
                            default:
                                showMessage("头像上传失败", 2);
                                break;
                        }


                    }
                });
            }
        }
    };

    /**
     * Stores the service for postHeaderPicture and loads the profile once bound.
     * onServiceDisconnected only drops the reference and leaves mIsBound true, so onDestroy still
     * unbinds.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            Logger.d("ServiceConnection::onServiceConnected()");
            mIsBound = true;
            mService = ((HttpService.ServiceBinder) service).getService();
            getCacheData();
        }

        public void onServiceDisconnected(ComponentName className) {
            Logger.d("ServiceConnection::onServiceDisconnected()");
            mService = null;
        }
    };
    @Override
    protected void init() {
        mIsTop = false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("PersonalInfoActivity::onCreate()");
        setContentView(R.layout.personal_info);
        initialize();
        initPopupWindow();
        // initialize and initPopupWindow run first because the connection callback calls
        // getCacheData, which needs the views and uriCut.
        mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
                mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        Logger.d("PersonalInfoActivity::onDestory()");
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
        super.onDestroy();
    }

    /**
     * Back button and title are looked up inside the header layout rather than the whole content
     * view; the progress bar starts hidden.
     */
    protected void initialize() {
        mHeader_linearLayout = (LinearLayout) findViewById(R.id.personalinfo_header);
        mHeader_img_back = (ImageView) mHeader_linearLayout.findViewById(R.id.header_img_back);
        mHeader_img_back.setOnClickListener(this);
        mHeader_tv_title = (TextView) mHeader_linearLayout.findViewById(R.id.header_tv_title);
        mHeader_tv_title.setText("个人信息");
        personalinfo_head_picture = (ImageView) findViewById(R.id.personalinfo_head_picture);
        personalinfo_head_picture.setOnClickListener(this);
        personalinfo_username = (TextView) findViewById(R.id.personalinfo_username);
        personalinfo_num = (RelativeLayout) findViewById(R.id.personalinfo_num);
        personalinfo_num.setOnClickListener(this);
        personalinfo_bind_num = (TextView) findViewById(R.id.personalinfo_bind_num);
        personalinfo_bind_num_more_right = (ImageView) findViewById(R.id.personalinfo_bind_num_more_right);
        logout_tv = (TextView) findViewById(R.id.logout_tv);
        logout_tv.setOnClickListener(this);
        mProgressBar_relLayout= (PrinterProgressbar) findViewById(R.id.progressBar);
        mProgressBar_relLayout.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_img_back:
                finish();
                break;
            case R.id.personalinfo_head_picture:
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.personalinfo_num:
                if (Settings.getString(this.getContentResolver(), "userName") != null) {
                    Intent intent = new Intent(this, SendNumForCodeActivity.class);
                    intent.putExtra("from", "PersonalInfoActivity");
                    intent.putExtra("username", Settings.getString(this.getContentResolver(), "userName"));
                    startActivity(intent);
                }
                break;
            case R.id.logout_tv:
                if (Settings.getString(getContentResolver(), "userUid") != null) {
                    showLoginoffDialog();
                }
                break;
        }
    }
    /**
     * When online it loads the avatar from the userIcon URL, skipping a null or empty value. When
     * offline it falls back to the cropped file behind uriCut, but only if that file exists and is
     * non-empty. showBitmap keeps the unrounded copy and the view gets a rounded one. Name and
     * number are filled only while userUid is set; otherwise the labels keep their earlier text.
     */
    public void getCacheData() {
        if (isNetConnected()) {
            if (!"".equals(Settings.getString(getContentResolver(), "userIcon")) && Settings.getString(getContentResolver(), "userIcon") != null) {
                inflateCircleImageView(Settings.getString(getContentResolver(), "userIcon"),personalinfo_head_picture,R.drawable.more_default_icon,R.drawable.more_default_icon);
            }
        } else {
            if(uriCut!=null&&photoFileCut.exists()&&photoFileCut.isFile()&&photoFileCut.length()>0){
                Bitmap photo = BitmapUtil.UriToBitmap(this, uriCut);
                if (photo != null) {
                    showBitmap = photo;
                    photo = BitmapUtil.toRound(photo);
                    personalinfo_head_picture.setImageBitmap(photo);
                }
            }
        }
        if (Settings.getString(getContentResolver(), "userUid") != null) {
            if(Settings.getString(getContentResolver(), "userName")!=null){
                personalinfo_username.setText(Settings.getString(getContentResolver(), "userName"));
            }else{
                personalinfo_username.setText("无");
            }
            if (Settings.getString(getContentResolver(), "userMobile") != null) {
                String mphonenum = Settings.getString(getContentResolver(), "userMobile");
                // Keeps the first three and the characters from index 7 on, so "13812345678"
                // becomes "138****5678"; a stored value shorter than 7 characters makes substring
                // throw StringIndexOutOfBoundsException.
                personalinfo_bind_num.setText(mphonenum.substring(0, 3) + "****" + mphonenum.substring(7, mphonenum.length()));
                // The arrow is shown only while no number is bound, next to the bind prompt text.
                personalinfo_bind_num_more_right.setVisibility(View.GONE);
            } else {
                personalinfo_bind_num.setText(getString(R.string.bind_num));
                personalinfo_bind_num_more_right.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the cropped file path as image/jpg with the user's uid; the reply arrives later in
     * mCallback. This depends on mService having been set by onServiceConnected. Offline it hides
     * the progress bar and shows the network prompt instead.
     */
    private void postHeaderPicture() {
        if (isNetConnected()) {
            String userId = Settings.getString(getContentResolver(), "userUid");
            mService.postHeaderPicture("http://dev.newsapp.example/2009/uc/avatar_app.php", "image/jpg", userId , photoFileCut.toString(), mCallback);
        } else {
            mProgressBar_relLayout.setVisibility(View.GONE);
            Utils.showPromptWindow(PersonalInfoActivity.this, mHeader_linearLayout, R.string.unavailable_network2, 2);
        }
    }

    /**
     * Uses the mBuiler inherited from BaseActivity; the negative button only dismisses.
     */
    private void showLoginoffDialog() {
        //创建对话框
        mBuiler.setTitle(R.string.tip_title1)//填tip的内容
                .setMessage(R.string.tip_content_for_loginoff)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Signs out, confirms with a toast and closes this screen.
                        signOut(PersonalInfoActivity.this);
                        Toast.makeText(PersonalInfoActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })    //注销登录
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * 退出登录: signs the user out of both generations (Settings' user fields, UserEntityBean,
     * CacheDataSource); fragment.AccountLogoutFragment signs out so once the account has ended.
     */
    public static void signOut(Context context) {
        try {
            // A CyanSdk logout failure is only logged, so the local sign-out below still runs.
            CyanSdk.getInstance(context).logOut();
        } catch (CyanException e) {
            Logger.d(e.toString());
        }
        // Clears the four user entries that getCacheData and onClick read, so after this the
        // number row and sign-out link stop responding.
        Settings.clear(context.getContentResolver(), "userUid");
        Settings.clear(context.getContentResolver(), "userName");
        Settings.clear(context.getContentResolver(), "userIcon");
        Settings.clear(context.getContentResolver(), "userMobile");
        CacheDataSource.clearCache();
        UserEntityBean.getInstance().clearUserData();
        // Null selection arguments mean every row at Normevio.Message.CONTENT_URI is deleted.
        context.getContentResolver().delete(Normevio.Message.CONTENT_URI, null, null);
    }

    /**
     * Built once in initPopupWindow; onClick checks isShowing before showing it again.
     */
    private PopupWindow popupWindow;
    private Button button1, button2, bt_out;

    /**
     * Builds the full-screen popup with camera, gallery and close buttons, and picks the picture
     * directory. That directory is the external storage path when FileUtils reports a mounted
     * card, else a private app directory, created if missing. It fixes the crop target at that
     * directory plus headerpicture.jpg, so each crop overwrites the same file.
     */
    public void initPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.personal_info_popupwindow, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.MyDialog3);
        button1 = (Button) view.findViewById(R.id.button1);
        button2 = (Button) view.findViewById(R.id.button2);
        bt_out = (Button) view.findViewById(R.id.bt_out);
        if (FileUtils.sdCardMounted()) {
            file = new File(Environment.getExternalStorageDirectory() + "/newsapp/cache/pics/");
            filePath = file.toString();
        } else {
            file = getDir("newsapp", Context.MODE_PRIVATE);//得到一个目录
            filePath = file.toString();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        uri = Uri.fromFile(file);


        // appName already holds "headerpicture" here because field initializers run when the
        // activity is constructed, before onCreate.
        String newPictureNamePathCut = filePath + "/" + appName + ".jpg";
        photoFileCut = new File(newPictureNamePathCut);
        uriCut = Uri.fromFile(photoFileCut);

        OnClickListener button1OnClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {


                // 指定调用相机拍照后照片的存储路径

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The name is appName plus a yyyyMMddhhmmss timestamp plus .jpg. The full path is
                // kept in newPictureNamePath because onActivityResult rebuilds the camera file
                // from it rather than reading the result intent.
                newPictureName = appName
                        + new SimpleDateFormat("yyyyMMddhhmmss").format(new Date())
                        + ".jpg";
                newPictureNamePath = filePath + "/" + newPictureName;
                // This local shadows the file field; mkdir creates only the last directory level.
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                photoFile = new File(newPictureNamePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                // The camera writes to the EXTRA_OUTPUT file, and the result returns under
                // TAKE_PICTURE_FLAG.
                startActivityForResult(intent, TAKE_PICTURE_FLAG);

            }
        };
        button1.setOnClickListener(button1OnClickListener);
        OnClickListener button2OnClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Picks from external image content; the chosen URI comes back under
                // GO_ALBUM_FLAG.
                Intent intent = new Intent(Intent.ACTION_PICK, null);

                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);

                startActivityForResult(intent, GO_ALBUM_FLAG);

            }
        };
        button2.setOnClickListener(button2OnClickListener);
        OnClickListener bt_outOnClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Also triggered through performClick after a successful crop to close the popup.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        };
        bt_out.setOnClickListener(bt_outOnClickListener);
    }
    /**
     * 相机的requestCode
     */

    public static final int TAKE_PICTURE_FLAG = 1;
    /**
     * 相册的requestCode
     */

    public static final int GO_ALBUM_FLAG = 2;
    /**
     * 剪切的requestCode
     */

    public static final int CUT_PICTURE_FLAG = 3;

    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Compared against resultCode; it equals Activity.RESULT_CANCELED, which is also 0.
     */
    public static final int NONE = 0;
    private File file;
    private File photoFile;
    private File photoFileCut;
    private String appName = "headerpicture";
    private String filePath = "";
    private String newPictureName = "";
    private String newPictureNamePath = "";//原来的图片存储路径
    private File newPictureNamePathFile = null;
    private Uri uri;
    private Uri uriCut;
    private Bitmap showBitmap = null;
    private String showBitmapBase64String = "";
    /**
     * Upper bound for the crop output side; goCutPhoto may lower it for one crop and then resets
     * it to 500.
     */
    private int cutLength = 500;

    /*
    * catch data
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results always pass, even with null data or a cancelled result, since the photo
        // is read from its file path; the later null bitmap check stops the flow if nothing was
        // written. Other requests need non-null data and a non-cancelled result.
        if ((data != null && resultCode != NONE) || requestCode == TAKE_PICTURE_FLAG) {
            Uri uri_photo;
            Bitmap bitmap;
            switch (requestCode) {
                case GO_ALBUM_FLAG:
                    if (data != null) {
                        //取得返回的Uri
                        uri_photo = data.getData();
                        bitmap = BitmapUtil.UriToBitmap(this, uri_photo);
                        if (bitmap != null) {
                            goCutPhoto(uri_photo, "ALBUM", bitmap.getHeight(), bitmap.getWidth());
                        }
                    }
                    break;
                case TAKE_PICTURE_FLAG:
                    // Remembered so the crop step can delete the original camera photo afterwards;
                    // gallery picks never set it.
                    newPictureNamePathFile = new File(newPictureNamePath);
                    uri_photo = Uri.fromFile(newPictureNamePathFile);
                    bitmap = BitmapUtil.UriToBitmap(this, uri_photo);
                    if (bitmap != null) {
                        goCutPhoto(uri_photo, "PICTURE", bitmap.getHeight(), bitmap.getWidth());
                    }
                    break;
                case CUT_PICTURE_FLAG://返回剪切的图片
                    if (uriCut != null) {
                        bitmap = BitmapUtil.UriToBitmap(this, uriCut);
                        if (bitmap != null) {
                            int h = bitmap.getHeight();
                            int w = bitmap.getHeight();
                            // Encodes a scaled copy into showBitmapBase64String, while the upload
                            // itself sends the cropped file path.
                            showBitmapBase64String = BitmapUtil.ImageZoom1(bitmap, 60.0);
                            // Dismisses the popup before the upload starts.
                            bt_out.performClick();
                            postHeaderPicture();
                        }
                    }
                    // Runs whether or not the crop produced a bitmap, so the full-size camera
                    // photo is removed and only headerpicture.jpg remains.
                    if (newPictureNamePathFile != null) {//删除原来的图片
                        deleteFile(newPictureNamePathFile);
                        newPictureNamePathFile = null;
                    }
                    break;
            }
        }
    }

    /*
     *  cut picture goCutPhoto()
     */

    public void goCutPhoto(Uri uri, String fromflag, int h, int w) {
        // Starts the system crop activity on the image with a 1:1 aspect and writes the result to
        // uriCut instead of returning it in the intent. The output side is the smaller of height
        // and width, capped at cutLength. For example h=800, w=1200 keeps 500; h=300, w=1200 gives
        // 300; and h=1200, w=400 gives 400.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");


// 设置裁剪
        intent.putExtra("crop", "true");


 /*        aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）*/

        intent.putExtra("aspectX", 1);

        intent.putExtra("aspectY", 1);

/*        outputX outputY 是裁剪图片宽高,等于宽高都按最小的来*/


        if (h <= w) {
            if (h < cutLength) {
                cutLength = h;
            }
        } else {
            if (w <= cutLength) {
                cutLength = w;
            }
        }
        intent.putExtra("outputX", cutLength);
        intent.putExtra("outputY", cutLength);
        // Resets the cap so the next crop starts again from 500.
        cutLength = 500;
        // With return-data false the image is not sent back in the result intent; onActivityResult
        // reads it from uriCut under CUT_PICTURE_FLAG.
        intent.putExtra("return-data", false);

        intent.putExtra("output", uriCut);//定义图片存储的路径

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, CUT_PICTURE_FLAG);//直接返回照片路径

    }

    /*
     *
     * delete applaction's file(is used to delete pressds' photos)
     */

    public void deleteFile(File tempFile) {
        // For a directory it deletes the direct children one level deep, then the entry itself.
        // File.delete reports failure by returning false, and those results are ignored here.
        if (tempFile.exists()) {

            if (tempFile.isDirectory()) {

                String names[] = tempFile.list();

                int lenght = names.length;

                for (int i = 0; i < lenght; i++) {

                    File temp = new File(tempFile, names[i]);

                    temp.delete();

                }

            }

            tempFile.delete();

        }

    }
    /**
     * Callers pass type 1 after a successful upload and 2 on failure, shown anchored to the header
     * layout.
     */
    private void showMessage(String  str,int type){
        Utils.showPromptWindow(PersonalInfoActivity.this, mHeader_linearLayout, str, type);
    }
    @Override
    protected void onResume() {
        // Refreshes the fields each time the screen returns to the foreground, picking up Settings
        // changes made while it was in the background.
        getCacheData();
        super.onResume();
        BfdAgent.onResume(this);
        // Page start here is paired with the page end in onPause under the same label.
        BfdAgent.onPageStart(this, "个人资料");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "个人资料");
    }


}
