/*
 * Runs the set-up screen for a live broadcast inside the recording activity. It collects a room
 * subject and a cover image, asks for camera, storage and audio permissions, and starts a
 * broadcast through a chain of calls: the user's channel list is loaded, its chat room is joined,
 * and a stream URL is requested. A cover image comes from the in-app gallery picker or the system
 * camera and is uploaded, and the returned relative path is sent along with the subject. A
 * main-thread Handler connects the parts: a timer thread, stream-state polling and orientation
 * changes post messages to it, which update the elapsed time, stop the broadcast or show and hide
 * a popup. The flags isStart and isComplate gate that work, and stopLive is the shared teardown
 * used by back press, session stop, errors and onDestroy.
 */
package com.norrenia.lscms.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrenia.core.common.view.CustomeProgressDialog;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.img.GlideImgManager;
import com.norrenia.core.log.LogUtils;
import com.norrenia.core.network.JsonHelper;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.lscms.app.App;
import com.norrenia.lscms.app.R;
import com.norrenia.lscms.app.act.LiveRecordAct;
import com.norrenia.lscms.app.business.LiveFileUploadHelper;
import com.norrenia.lscms.app.business.MyDataManager;
import com.norrenia.lscms.app.model.LiveRoomInfo;
import com.norrenia.lscms.app.util.CameraSizeInfoHelper;
import com.norrenia.lscms.app.view.live.MapUtils;
import com.norrenia.lscms.app.view.live.ScreenOriginalLister;
import com.norrenia.lscms.app.view.live.ScreenSwitchUtils;
import com.norrenia.lzcms.liveroom.AbsChatRoomActivity;
import com.norrenia.lzcms.liveroom.business.ICallBack;
import com.norrenia.lzcms.liveroom.business.SendCreateLiveIQ;
import com.norrenia.lzcms.liveroom.util.AndroidUtil;
import com.norrenia.lzcms.liveroom.util.IsLoginCheck;
import com.norrenia.lzcms.liveroom.view.LXBottomDialog;
import com.norrenia.selectedmedia.MediaModel;
import com.norrenia.selectedmedia.activity.ImageFragmentActivity;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

@Deprecated
public class LiveFrg extends Fragment implements View.OnClickListener, MapUtils.MapCallBack, ScreenOriginalLister, SurfaceHolder.Callback {
    private Context mContext;

    private static final String TAG = "Record";
    // Touch modes for the preview surface
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Moves to DRAG on the first finger down, to ZOOM when a second finger lands more than 10
     * pixels from the first, and back to NONE when fingers lift.
     */
    int mode = NONE;
    // Position of the first touch
    PointF start = new PointF();
    // Midpoint between two fingers
    PointF mid = new PointF();
    // Distance between two fingers when the pinch started
    float oldDist = 1f;
    private final String apiStream = "/api/lives/create";
    private PopupWindow pop = null;

    /**
     * Message codes handled by mHandler. Together with the other codes below (35, 7, 4, 9, 44,
     * 45), each value is distinct, so handleMessage can branch on msg.what alone.
     */
    public static final int COUNT_TIME = 34;
    private boolean showSendMsg = false;

    private SoundPool soundPool;

    private CustomeProgressDialog mLoadDialog;
    GestureDetector mGesture;
    private CameraSizeInfoHelper sizeInfoHelper;
    private boolean isPortraitRecord;
    private MapUtils mMapUtils = null;
    private int values = 0;
    private RadioButton wxBtn, wbBtn;
    private EditText subjectText, passWord;
    HashMap poolMap = new HashMap();
    int nScreenWidth;
    private RelativeLayout mHeaderLayout;
    private RelativeLayout mSendContentLayout;
    private SurfaceView mSurfaceView;
    private boolean isComplate = true;
    private boolean isShowHorivtuDialog = false;
    private TextView bitrateText;
    public static final int CREATE_LIVE_FAILED = 35;
    private String[] array;
    private LiveFileUploadHelper uploadHelper;
    private IsLoginCheck loginCheck;
    public static final int CAMCAM_STATUS = 7;
    public static final int LIVE_STATUS = 4;
    public static final int SHOW_HORIVOYTYDIALOG_STATUS = 9;
    private int mReckTime = 0;
    private boolean isStart = false;

    public static final int FLASH_RANK = 44;

    public static final int MSG_FOCUS = 45;
    private LXBottomDialog bottomDialog;
    public static final int LAND_SCAPE = 0;
    public static final int PORT_SCAPE = 1;
    /**
     * Starts as portrait and is updated by MyScreenOgignalChanged. The same 0/1 values travel
     * through Handler messages as the strings "0" and "1" and are parsed back in handleMessage.
     */
    public int mScapeType = PORT_SCAPE;

    String[] flasgarr = new String[]{"\u6253\u5f00", "\u5173\u95ed"};
    String[] camerarr = new String[]{"\u540e\u7f6e", "\u524d\u7f6e"};

    public double latitude = 0.0;
    /**
     * Filled only by MyCallBackEvent when the location callback reports errorCode 0; otherwise
     * they keep their 0.0 defaults.
     */
    public double longitude = 0.0;
    public String lcationStr = "";

    private MyDataManager myDataManager;
    private ScreenSwitchUtils instance;
    private View createLiveView;
    /**
     * Forms part of the stream-state URL in getLiveStaustus. It keeps its default of 0 unless
     * something assigns it.
     */
    private int mliveId;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so timer
     * and polling threads can post here while the view work runs on that thread. A false return
     * lets Handler.handleMessage run as well, which does nothing for a plain Handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNT_TIME) {
                // The timer thread can keep posting after the fragment detaches. countTime calls
                // getResources, which throws IllegalStateException on a detached fragment, so the
                // tick is dropped instead.
                if (getActivity() == null) {
                    return false;
                }
                // Elapsed time since onSessionStarted set mStartTime. For example, 3,725,000 ms
                // becomes 01:02:05 in countTime.
                long fs = System.currentTimeMillis() - mStartTime;
                countTime(fs);
            } else {
                if (msg.what == FLASH_RANK) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 0);
                } else if (msg.what == LIVE_STATUS) {
                    if (!isComplate) {
                        // The state comes from getLiveStaustus. "create" or "start" leaves the
                        // broadcast running. Anything else, including its default "failed" and the
                        // "end" set on a connect timeout, shows a toast and runs stopLive.
                        String sts = msg.getData().getString("streamstate");
                        if (sts.equals("create") || sts.equals("start")) {
                            // stream still alive
                        } else {
                            Toast.makeText(getActivity(), "\u76f4\u64ad\u89c6\u9891\u51fa\u73b0\u5f02\u5e38\uff0c\u5df2\u4e2d\u65ad\uff01\uff01\uff01", Toast.LENGTH_LONG).show();
                            stopLive();
                        }
                    }
                } else if (msg.what == MSG_FOCUS) {
                    return true;
                } else if (msg.what == CAMCAM_STATUS) {
                    return false;
                } else if (msg.what == SHOW_HORIVOYTYDIALOG_STATUS) {
                    // obj holds "1" or "0", as posted by isScreenOriatationPortrait or
                    // MyScreenOgignalChanged. parseInt turns it back into PORT_SCAPE or
                    // LAND_SCAPE.
                    int scapeType = Integer.parseInt((String) msg.obj);
                    // The popup is centred over the fragment's root view only while live in
                    // portrait. In every other case it is dismissed if it is showing.
                    if (scapeType == PORT_SCAPE && !isComplate) {
                        mShowHorivertStatusDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
                    } else {
                        if (mShowHorivertStatusDialog != null && mShowHorivertStatusDialog.isShowing()) {
                            mShowHorivertStatusDialog.dismiss();
                        }
                    }
                } else if (msg.what == CREATE_LIVE_FAILED) {
                    stopLive();
                }
            }
            return false;
        }
    });

    public void freeCammer() {
    }

    PopupWindow mShowHorivertStatusDialog;

    private ScheduledExecutorService scheduledExecutorService;

    private ScheduledExecutorService scheduledConnetStatusService;

    Calendar mCalendar;
    private long mStartTime;

    /**
     * Runs on the scheduled executor's thread and only posts COUNT_TIME, so the actual time
     * formatting and view update happen on the Handler's thread.
     */
    private class ReordTimeTask implements Runnable {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(COUNT_TIME);
        }
    }

    TextView mFlashTxt, mCamerTxt;

    LinearLayout ll_popup;
    PopupWindow popWnd;

    /**
     * Builds a full-screen popup with a translucent dark background. Tapping anywhere on it closes
     * it. setFocusable plus setOutsideTouchable let the back key and outside taps dismiss it too.
     */
    public void initPop() {

        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_live_create_windows, null);
        popWnd = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ll_popup = (LinearLayout) popview.findViewById(R.id.ll_popup);

        // Semi-transparent background
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popWnd.setBackgroundDrawable(dw);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        // Clicking anywhere on the popup closes it
        popview.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                popWnd.dismiss();
            }
        });

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        getActivity().getWindow().setAttributes(lp);

        // Restore the window opacity when the popup closes
        popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // Resets the activity window's alpha to fully opaque whenever the popup closes,
            // however it was closed.
            public void onDismiss() {

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

        ImageButton bt1 = (ImageButton) popview.findViewById(R.id.item_live_crate_btn);

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    LiveRecordAct mainAct;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        if (activity instanceof LiveRecordAct) {
            mainAct = (LiveRecordAct) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the camera output path saved in onSaveInstanceState, so a photo taken while the
        // fragment was being recreated is still found in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO_FILE) != null)
            mCurrentPhotoFile = new File(savedInstanceState.getString(KEY_PHOTO_FILE));
        view = inflater.inflate(R.layout.record, container, false);
        // Order matters. initSettings creates myDataManager, sizeInfoHelper and the orientation
        // helper used later. initView must find the views before initAction attaches listeners to
        // them. initData runs last because a granted permission goes straight on to
        // initRecordConfig.
        initSettings();
        initView();
        initAction();
        initData();
        return view;
    }

    /**
     * Joins the chat room of the given live room.
     */
    public void startNewLive(long roomId) {
        // Second step of the start chain createLive → getMyChannel → startNewLive.
        // onJoinRoomStatus continues it with sendRtmpbacket when the join succeeds. A host that is
        // not an AbsChatRoomActivity makes this a no-op.
        if (getActivity() instanceof AbsChatRoomActivity) {
            ((AbsChatRoomActivity) getActivity()).asyncJoinRoom(getRoomName(), roomId);
        }

    }

    public String getRoomName() {

        // The cast throws ClassCastException unless the host is an AbsChatRoomActivity.
        // sendRtmpbacket calls this without a check.
        return ((AbsChatRoomActivity)getActivity()).getRoomName();
    }

    /**
     * Result of joining the chat room.
     * @param e
     */
    public void onJoinRoomStatus(ApiException e) {
        // A null exception means the join succeeded, so the stream URL is requested next. On
        // failure only the loading dialog from createLive is closed and no message is shown.
        if (e == null) {
            sendRtmpbacket();
        }else {
            if (mLoadDialog != null)
                mLoadDialog.dismiss();
        }
    }

    public void sendRtmpbacket() {
        // Sends the room name, the subject captured by isLeagle, and coverImagePath.
        // coverImagePath stays the empty string if no cover upload has succeeded. The callback
        // logs the URL and returns early when it is null or empty.
        new SendCreateLiveIQ().createLiveUrl(getRoomName(), subject, coverImagePath, new ICallBack<String>() {
            @Override
            public void callBack(String rtmpUrl) {
                Log.e(TAG, "rtmpUrl == " + rtmpUrl);
                if (rtmpUrl == null || TextUtils.isEmpty(rtmpUrl)){
                    return;
                }

            }
        });

    }

    public boolean checkAudioDev() {
        String permission = Manifest.permission.RECORD_AUDIO;
        // The result counts as available for any outcome except PERMISSION_DENIED.
        int res = getActivity().checkCallingPermission(permission);
        return res != PackageManager.PERMISSION_DENIED;
    }


    private ImageView mTxtSwitchCam;
    View view;
    private TextView mCodeRattxt;
    private EditText mLiveNameEdr;
    private Button startLive;
    private RadioButton friendbtn;
    private ImageView coverImage;
    /**
     * Every lookup runs against the root inflated in onCreateView, so this must follow that
     * inflation.
     */
    private void initView() {
        mSurfaceView = (SurfaceView) view.findViewById(R.id.surface);
        createLiveView = view.findViewById(R.id.create_live_view_container);
        mTxtSwitchCam = (ImageView) view.findViewById(R.id.btn_switch_camera);
        coverImage = (ImageView) view.findViewById(R.id.cover_img);
        subjectText = (EditText) view.findViewById(R.id.edt_subject);
        passWord = (EditText) view.findViewById(R.id.edt_password);
        wxBtn = (RadioButton) view.findViewById(R.id.share_wx);
        wbBtn = (RadioButton) view.findViewById(R.id.share_wb);
        friendbtn = (RadioButton) view.findViewById(R.id.share_friend);
        startLive = (Button) view.findViewById(R.id.start_live_btn);
        bitrateText = (TextView) view.findViewById(R.id.test_bitrate);
    }

    private void initSettings() {
        myDataManager = new MyDataManager(getActivity());
        // getArguments() must be non-null, so the fragment needs an arguments bundle. The portrait
        // flag defaults to true when the key is absent.
        isPortraitRecord = getArguments().getBoolean("com.norrenia.lscms.app.act.LiveRecordAct_IS_PORTRAIT", true);
        array = getResources().getStringArray(R.array.video_resultion_array);
        // This fragment is passed as the listener, which is how orientation changes come back
        // through MyScreenOgignalChanged. The helper is started in onStart and stopped in onStop
        // and onDestroy.
        instance = new ScreenSwitchUtils(getActivity(), this);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Keep the screen on while recording
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // GMT keeps countTime free of any zone offset. In a UTC+8 zone, a local Calendar would
        // read 0 ms as 08:00:00 instead of 00:00:00.
        mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // The screen width in pixels, read once here; setSurfaceSize uses it as the preview width.
        nScreenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        sizeInfoHelper = new CameraSizeInfoHelper();
    }

    private void initAction() {
        // Setting a click listener makes the root clickable, so taps on its empty areas are
        // consumed by it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTxtSwitchCam.setOnClickListener(this);
        mSurfaceView.setOnTouchListener(surfaceTouchListener);
        mSurfaceView.getHolder().addCallback(this);
        // The surface type is ignored on newer Android versions, where buffers are set up
        // automatically.
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        GestureDetector.SimpleOnGestureListener mListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }
        };
        mGesture = new GestureDetector(getActivity(), mListener);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedImage();
            }
        });
        startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A broadcast starts only when the user is logged in and has entered a non-empty
                // subject.
                if (isLeagle()) {
                        createLive();
                }
            }
        });
    }

    private void selectedImage() {
        // The dialog is built once and reused on later taps. Position 0 opens the in-app picker in
        // single-image mode under PHOTO_AFTER_MEDIA. Any other position takes a photo with the
        // system camera.
        if (bottomDialog == null)
            bottomDialog = new LXBottomDialog(getActivity(), new String[]{"\u4ece\u76f8\u518c\u9009\u62e9", "\u62cd\u7167"}, new LXBottomDialog.onPositionClickListener() {
                @Override
                public void onClick(int position) {
                    if (position == 0){
                        // Pick a single image from the gallery
                        Intent intent = new Intent(getContext(), ImageFragmentActivity.class);
                        intent.putExtra("com.norrenia.selectedmedia.activity.ImageFragmentActivity_KEY_SINGLE_MODE", true);
                        startActivityForResult(intent, PHOTO_AFTER_MEDIA);
                    }else {
                        getPhotoFromCamra();
                    }
                }
            });
        bottomDialog.show();
    }

    private void getPhotoFromCamra(){
        // The camera writes the full-size image to the file given as EXTRA_OUTPUT. Its path is
        // kept in mCurrentPhotoFile so onActivityResult can read it back. Any exception here, such
        // as no activity resolving the capture intent, ends in the camera-unavailable toast.
        if (AndroidUtil.isSDCardExistAndNotFull()){
            try {
                Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (!new File(DIC).exists()){
                    new File(DIC).mkdirs();
                }
                mCurrentPhotoFile = new File(DIC, getPhotoFileName());
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
                startActivityForResult(getImageByCamera, PHOTO_AFTER_CAMERA);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "\u7cfb\u7edf\u76f8\u673a\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getActivity(), "\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int PHOTO_AFTER_CAMERA = 7014;
    private static final int PHOTO_AFTER_MEDIA = 7015;
    /**
     * The folder sits under the external storage root and is created on demand by
     * getPhotoFromCamra. The path is fixed when the class loads.
     */
    private static final String DIC = Environment.getExternalStorageDirectory() + "/leshan/save/";
    private static final String KEY_PHOTO_FILE = "mCurrentPhotoFile";

    private File mCurrentPhotoFile;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a camera result still finds its file after the fragment is recreated.
        if (mCurrentPhotoFile != null)
            outState.putString(KEY_PHOTO_FILE, mCurrentPhotoFile.getPath());
    }

    /**
     * The quoted IMG prefix is literal text. Names look like IMG_ followed by eight date digits,
     * an underscore, six 24-hour time digits and .jpg, in the device's default zone. Two photos in
     * the same second get the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    private void createLive(){
        // The loading dialog opened here is closed by onSessionStarted, stopLive, a failed room
        // join, an empty channel list or onFail.
        mLoadDialog = CustomeProgressDialog.show(getContext(), "\u52a0\u8f7d\u4e2d...");
        myDataManager.getMyChannel(new DataRequest.DataCallback<ArrayList<LiveRoomInfo>>() {
            @Override
            public void onSuccess(boolean isAppend, ArrayList<LiveRoomInfo> roomList) {
                // Only the first channel in the list is used. A null or empty list starts no join
                // and closes the loading dialog.
                if (roomList != null && !roomList.isEmpty()){
                    startNewLive(roomList.get(0).getId());
                } else if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Any failure to load the channel list shows the same fixed toast and closes the
                // loading dialog.
                Log.e("TAG", "error == " + e.getMessage());
                Toast.makeText(getContext(), "\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", Toast.LENGTH_SHORT).show();
                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
            }
        });
    }

    /**
     * Overwritten with the edit text's contents each time isLeagle runs for a logged-in user.
     */
    private String subject = "";

    /**
     * Checks the login state and that a room name was entered.
     *
     * @return
     */
    private boolean isLeagle() {
        // The login checker is created lazily and reused. The subject is read only for a logged-in
        // user. TextUtils.isEmpty checks only length, so a subject made of spaces passes.
        if (loginCheck == null)
            loginCheck = new IsLoginCheck(getContext());
        if (loginCheck.checkLogin()) {
            subject = subjectText.getText().toString();
            if (TextUtils.isEmpty(subject)) {
                Toast.makeText(getActivity(), "\u8bf7\u8f93\u5165\u623f\u95f4\u540d\u5b57", Toast.LENGTH_SHORT).show();
            }else {
                return  true;
            }
        }
        return false;
    }

    private void initData() {
        // Camera sizes are read only after TedPermission reports that camera, storage and audio
        // were all granted. On denial, each denied permission is logged and a toast is shown, and
        // the record configuration is left uninitialized. If sizes were already read, the check is
        // skipped.
        if (!sizeInfoHelper.isInit()) {
            new TedPermission(getContext())
                    .setPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO)
                    .setDeniedMessage("\u6ca1\u6709\u83b7\u53d6\u5230\u6743\u9650\uff0c\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u6743\u9650")
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            sizeInfoHelper.initAllCameraSize();
                            initRecordConfig();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            for (String p : deniedPermissions)
                                Log.e("TAG", "deniedPermissions == " + p);
                            Toast.makeText(getContext(), "\u6ca1\u6709\u6743\u9650", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .check();
        } else {
            initRecordConfig();
        }
    }

    private void initRecordConfig() {
        createSession();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isShowHorivtuDialog as well stops isScreenOriatationPortrait from posting the
        // popup again.
        if (mShowHorivertStatusDialog != null && mShowHorivertStatusDialog.isShowing()) {
            isShowHorivtuDialog = false;
            mShowHorivertStatusDialog.dismiss();
        }
    }

    /**
     * Formats the elapsed recording time and shows it in the activity.
     *
     * @param fs
     */
    public void countTime(long fs) {
        // fs is an elapsed duration read through a Calendar in GMT. Only the hour, minute and
        // second fields are used, so durations of a day or more wrap around.
        mCalendar.setTimeInMillis(fs);
        int h = mCalendar.get(Calendar.HOUR_OF_DAY);
        int m = mCalendar.get(Calendar.MINUTE);
        int s = mCalendar.get(Calendar.SECOND);
        // The same format resource is applied to the hour, minute and second separately, and the
        // results are joined with colons.
        String strformat = getResources().getString(R.string.math_format);
        String sHour = String.format(strformat, h);
        String sMiute = String.format(strformat, m);
        String sSecond = String.format(strformat, s);
        String str = sHour + ":" + sMiute + ":" + sSecond;
        // When the host is not LiveRecordAct the formatted time is computed but not shown.
        if (mainAct != null)
            mainAct.updateTimeCnt(str);
        if (!isComplate) {
            mHandler.sendEmptyMessage(FLASH_RANK);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapUtils != null) {
            mMapUtils.free();
        }
        // stopLive shuts down the timers only if a session had started. The orientation helper is
        // stopped here as well as in onStop, so it usually receives two stop calls.
        stopLive();
        instance.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the location helper whenever the fragment leaves the foreground, if one exists.
        if (mMapUtils != null) {
            mMapUtils.free();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapUtils != null) {
            mMapUtils.free();
        }
        instance.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Orientation watching runs only between onStart and onStop, and each start passes the
        // current activity.
        instance.start(getActivity());
    }

    public void onBackPress() {
        // Back handling is just stopLive. When no session has started, that only dismisses any
        // open dialogs.
        stopLive();

    }

    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    System.out.println("ip1--:" + inetAddress);
                    System.out.println("ip2--:" + inetAddress.getHostAddress());
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(hostAddress)) {
                            String ip = inetAddress.getHostAddress().toString();
                            System.out.println("ip---::" + ip);
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("IP Address", e.toString());
        }
        return null;
    }

    /**
     * Formats in GMT whatever the device zone is. For example, 3,661,000 ms after the epoch gives
     * a time part of 01:01:01.
     */
    private String toGmtString(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sd.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sd.format(date);
    }

    boolean isOpenFlash = false;
    boolean isForntCamer = false;

    public boolean SwitchCammera() {
        return true;
    }

    private View.OnTouchListener surfaceTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The send-message layout is hidden on any touch while showSendMsg is set.
            if (showSendMsg) {
                mSendContentLayout.setVisibility(View.GONE);
            }
            // Touch modes are tracked only for events the gesture detector does not consume.
            if (!mGesture.onTouchEvent(event)) {
                // Masking removes the pointer-index bits, so ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP match whichever finger caused them.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        start.set(event.getX(), event.getY());
                        Log.d(TAG, "mode=DRAG");
                        mode = DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                        } else if (mode == ZOOM) {
                            float newDist = spacing(event);
                            // oldDist is replaced on every zoom move, so each move measures
                            // against the previous move rather than against the pinch start.
                            oldDist = newDist;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        Log.d(TAG, "mode=NONE");
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Only a ZOOM ends on a pointer lift. A DRAG stays in place until
                        // ACTION_UP.
                        if (mode == ZOOM) {
                            Log.d(TAG, "mode=NONE");
                            mode = NONE;
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);
                        Log.d(TAG, "oldDist=" + oldDist);
                        // Fingers 10 pixels apart or closer do not start a zoom. For example,
                        // pointers at (0,0) and (6,8) are exactly 10 apart and leave the mode
                        // unchanged.
                        if (oldDist > 10f) {
                            mid = midPoint(mid, event);
                            mode = ZOOM;
                            Log.d(TAG, "mode=ZOOM");
                        }
                        break;
                }
            }
            return true;
        }
    };

    /**
     * Distance between the first two pointers.
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1. Points (100,100) and (130,140) give 50.
        // At least two pointers must be down, or getX(1) throws.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Midpoint between the first two pointers.
     * @param point
     * @param event
     * @return
     */
    private PointF midPoint(PointF point, MotionEvent event) {
        // Writes into the given point and returns it rather than allocating a new one. Points
        // (100,100) and (130,140) give (115,120).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
        return point;
    }

    @Override
    public void onClick(View v) {
        // Only the switch-camera button triggers an action here.
        if (v != mSurfaceView && v == mTxtSwitchCam) {
            SwitchCammera();
        }
    }

    /**
     * Sizes the preview surface to the screen width, keeping the w:h ratio.
     *
     * @param w
     * @param h
     */
    public void setSurfaceSize(int w, int h) {
        // Integer arithmetic. With a width of 1080, w = 16 and h = 9, the height is 1080 × 16 / 9
        // = 1920, so w is the long side of a portrait preview. An h of 0 throws
        // ArithmeticException.
        int height = nScreenWidth * w / h;
        ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
        lp.width = nScreenWidth;
        lp.height = height;
        mSurfaceView.setLayoutParams(lp);
    }

    public void onBitrateUpdate(long bitrate) {
        LogUtils.e("TAG", "Bitrate: " + bitrate);
        // Touches a view, so it must be called on the UI thread.
        bitrateText.setText("" + bitrate);
    }

    public void onSessionError(int message, int streamType, Exception e) {
        // The exception's message, or a fallback text, is logged and shown. The message and
        // streamType codes are not used. The stop path then runs and the create form is shown
        // again so the user can retry.
        if (e != null) {
            logError(e.getMessage());
        }
        onSessionStopped();
        createLiveView.setVisibility(View.VISIBLE);
    }

    public void onPreviewStarted() {

    }

    public void onSessionConfigured() {
        Log.e("TAG", "Session configured.");
    }

    public void onSessionStarted() {
        Log.d(TAG, "Session started.");
        if (mLoadDialog != null && mLoadDialog.isShowing())
            mLoadDialog.dismiss();
        isShowHorivtuDialog = false;
        mReckTime = 0;
        // mStartTime is set before startPlay because the first tick runs immediately, with zero
        // delay, and measures from it.
        mStartTime = System.currentTimeMillis();
        startPlay();
        // isStart lets stopLive know that a timer exists to shut down. The drawer is opened
        // through mainAct, which requires a LiveRecordAct host.
        isStart = true;
        mainAct.openDrawer();
    }

    /**
     * Starts the once-per-second recording timer.
     */
    private void startPlay() {
        // A new executor is created on each call and replaces the field, so stopCountTime shuts
        // down only the latest one. Ticks run at once and then one second after each previous tick
        // finishes.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleWithFixedDelay(new ReordTimeTask(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Stops the recording timer and resets the displayed time.
     */
    private void stopCountTime() {
        // shutdown() stops further scheduled ticks, and the activity's display is reset to zero.
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();
        mainAct.updateTimeCnt("00:00:00");
        if (null != scheduledConnetStatusService)
            scheduledConnetStatusService.shutdown();
    }

    public void isScreenOriatationPortrait() {
        // The popup message with "1" is posted only in portrait and only while isShowHorivtuDialog
        // is set.
        if (mScapeType == PORT_SCAPE) {
            if (isShowHorivtuDialog) {
                Message msg = mHandler.obtainMessage(SHOW_HORIVOYTYDIALOG_STATUS);
                msg.obj = "1";
                mHandler.sendMessage(msg);
            }
        }
    }

    public void onSessionStopped() {
        Log.d(TAG, "Session stopped.");
        stopLive();
    }

    public void stopLive() {
        // Does nothing while detached. The timer branch runs once per session because isStart is
        // cleared first, so repeated calls only dismiss dialogs. Setting isComplate to true turns
        // off stream-state and orientation popup handling in mHandler.
        if (getActivity() != null) {
            if (mLoadDialog != null)
                mLoadDialog.dismiss();
            if (mShowHorivertStatusDialog != null && mShowHorivertStatusDialog.isShowing()) {
                isShowHorivtuDialog = false;
                mShowHorivertStatusDialog.dismiss();
            }
            if (isStart) {
                isStart = false;
                isComplate = true;
                if (getActivity() != null) {
                }
                stopCountTime();
            }
        }
    }

    public void onFocus(boolean bOk) {
    }

    /**
     * Logs a recording error and shows it to the user.
     *
     * @param msg
     */
    private void logError(String msg) {
        // A null message is replaced by a fixed fallback before it is logged and shown as a toast.
        final String error = (msg == null) ? "Error unknown" : msg;
        Log.e("TAG", "record error == " + error);
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Returns early when the holder has no surface yet.
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void MyCallBackEvent(int errorCode, String errormessage, double latitudevaule, double longitudevalue) {
        // Error code 0 means success, and the message parameter then carries the location text
        // kept in lcationStr. Any other code shows that message as a long toast.
        if (errorCode == 0) {
            latitude = latitudevaule;
            longitude = longitudevalue;
            lcationStr = errormessage;
        } else {
            Toast.makeText(getActivity(), errormessage, Toast.LENGTH_LONG).show();
        }
    }

    public void getPrewmCammer() {

    }

    public void getLiveStaustus() {
        // Blocking HTTP GET, so it must run off the main thread, where Android throws
        // NetworkOnMainThreadException. The state defaults to "failed" and stays so for a null
        // result, a missing key or any unrecognized exception.
        String mliveStatus = "failed";
        try {
            JSONObject result = JsonHelper.httpGetJson(
                    App.getInstance().getmSession()
                            .getLiveServerUrl() + "/api/lives/" + mliveId + "/streamstate",
                    App.getInstance().getCurrentToken());
            if (result != null) {
                mliveStatus = result.getString("streamstate");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A read timeout means the stream is still considered running
            if (e.getCause() instanceof TimeoutException || e.getCause() instanceof SocketTimeoutException) {
                mliveStatus = "start";
            }
            // A connect timeout means the stream is considered ended
            if (e.getCause() instanceof ConnectTimeoutException) {
                mliveStatus = "end";
            }

        } finally {
            // The finally block posts exactly one LIVE_STATUS message per call, whatever happened
            // above.
            Message msg = mHandler.obtainMessage(LIVE_STATUS);
            Bundle b = new Bundle();
            b.putString("streamstate", mliveStatus);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }
    }

    private class ObtainConnStatusTask implements Runnable {
        @Override
        public void run() {
        }
    }

    public boolean isLiveing() {
        // True only while isComplate is false.
        return !isComplate;
    }

    public void isStopStramLive() {
    }

    @Override
    public void MyScreenOgignalChanged(int erral) {
        String str;
        // Any value other than PORT_SCAPE counts as landscape. mScapeType is always updated, but
        // the popup message is posted only while live.
        if (erral == PORT_SCAPE) {
            mScapeType = PORT_SCAPE;
            str = "1";
        } else {
            str = "0";
            mScapeType = LAND_SCAPE;
        }
        if (!isComplate) {
            Message msg = mHandler.obtainMessage(SHOW_HORIVOYTYDIALOG_STATUS);
            msg.obj = str;
            mHandler.sendMessage(msg);
        }
    }

    public void createSession() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For camera results, the image sits in the file passed as
        // EXTRA_OUTPUT, so its path comes from mCurrentPhotoFile rather than from data. For
        // gallery results, only the first MediaModel under "list" is used.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_AFTER_CAMERA) {
                String filePath = mCurrentPhotoFile.getPath();
                uploadImage(filePath);
                Log.e("TAG", "filePath == " + filePath);
            }else if (PHOTO_AFTER_MEDIA == requestCode){
                ArrayList<MediaModel> dataList = data.getParcelableArrayListExtra("list");
                String filePath = dataList.get(0).url;
                uploadImage(filePath);
                Log.e("TAG", "filePath == " + filePath);
            }
        }

    }

    private String coverImagePath = "";

    /**
     * Uploads the cover image and shows it once the upload succeeded.
     * @param upPath
     */
    private void uploadImage(final String upPath) {
        // The upload helper is created lazily and reused. The upload dialog replaces mLoadDialog
        // and is closed first thing in the callback.
        if (uploadHelper == null)
            uploadHelper = new LiveFileUploadHelper(getContext());
        mLoadDialog = CustomeProgressDialog.show(getActivity(), "\u4e0a\u4f20\u4e2d...");
        uploadHelper.uploadFile(upPath, new Action1<String>() {
            @Override
            public void call(String s) {
                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
                String path = null;
                if (!TextUtils.isEmpty(s)) {
                    JSONObject res = null;
                    try {
                        res = new JSONObject(s);
                        if (res.optInt("isOK") > 0) {
                            String name = res.optString("name");
                            String dir = res.optString("relativepath");
                            path = (coverImagePath = dir + name);
                            String s1 = upPath.startsWith("file://") ? upPath : "file://" + upPath;
                            GlideImgManager.getInstance().showImg(getActivity(), coverImage, s1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The failure toast appears when the response is empty, not valid JSON, has isOK
                // at 0 or below, or has both name and relativepath empty.
                if (TextUtils.isEmpty(path))
                    Toast.makeText(getContext(), "\u4e0a\u4f20\u56fe\u7247\u5931\u8d25", Toast.LENGTH_SHORT).show();
                Log.e("TAG", "s == " + s);
            }
        });
    }

}
