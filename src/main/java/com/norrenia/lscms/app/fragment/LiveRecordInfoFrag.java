/*
 * Shows the on-screen overlay of a live room: elapsed time, floating hearts, a chat barrage, gift
 * display, the online count with visitor logos, and the owner's logo. The host activity pushes
 * data in through the public methods. These use views found in init, so they work only after
 * onCreateView has run. processMessage posts chat messages to the handler whatever thread calls
 * it, while member lookups run on an IO thread before the visitor list is updated on the main
 * thread. The room name and drawer layout come from the host only when it is one of the expected
 * activity types.
 */
package com.norrenia.lscms.app.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrenia.core.img.GlideImgManager;
import com.norrenia.lscms.app.R;
import com.norrenia.lzcms.liveroom.AbsChatRoomActivity;
import com.norrenia.lzcms.liveroom.DrawerActivity;
import com.norrenia.lzcms.liveroom.business.ICallBack;
import com.norrenia.lzcms.liveroom.model.ChatMember;
import com.norrenia.lzcms.liveroom.util.ReceiveGiftShowUtil;
import com.norrenia.lzcms.liveroom.util.StringUtil;
import com.norrenia.lzcms.liveroom.view.BarrageListViewSimple;
import com.norrenia.lzcms.liveroom.view.ChildInterceptTouchEventDrawerLayout;
import com.norrenia.lzcms.liveroom.view.FloatHeartBubbleSurfaceView;
import com.norrenia.lzcms.liveroom.view.ReceiveGiftView;
import com.norrenia.lzcms.liveroom.view.RecyclerItemClickListener;
import com.norrenia.lzcms.liveroom.view.SendGiftPopupwindow;
import com.norrenia.lzcms.liveroom.view.VisitorLogoListView;
import com.norrenia.lzcms.liveroom.xmpp.gift.ReceiveGiftInfo;
import com.norrenia.lzcms.liveroom.xmpp.heart.HeartExtensionElement;
import com.norrenia.lzcms.liveroom.xmpp.person.ChatRoomMemberManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.packet.Message;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveRecordInfoFrag extends Fragment {
    private View rooView;
    private View topContainerView;
    private VisitorLogoListView visitorListView;
    private ReceiveGiftView receiveGiftView;
    private BarrageListViewSimple barrageListView;
    private FloatHeartBubbleSurfaceView heartBubbleView;
    private View editCoverView;
    private TextView onLineText;
    private ImageView userLogo;
    private SendGiftPopupwindow sendGiftPopupwindow ;

    /**
     * Gift count shown with the latest gift; doReceiveGift either adds to it or replaces it.
     */
    private  int latestGiftNum;

    /**
     * Created with the fragment on the looper of the constructing thread; processMessage posts its
     * view updates here.
     */
    private Handler handler = new Handler();
    private Activity activity ;
    private View liveValueView;

    private TextView mCountTimeTx;
    private Timer timer;
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the layout is not attached to the container here; the returned
        // view is attached by the fragment.
        rooView = inflater.inflate(R.layout.frag_live_info_record, null);
        // Captured for getRoomName, getDrawerLayout, gift display and image loading, so those need
        // onCreateView to have run first.
        activity = getActivity();
        init();
        return rooView;
    }

    private void init() {
        mCountTimeTx = (TextView) rooView.findViewById(R.id.live_reinfro_time);
        heartBubbleView = (FloatHeartBubbleSurfaceView) rooView.findViewById(R.id.float_heart_view);
        topContainerView = rooView.findViewById(R.id.top_view);
        visitorListView = (VisitorLogoListView) rooView.findViewById(R.id.visitor_list);
        receiveGiftView = (ReceiveGiftView) rooView.findViewById(R.id.receive_gift_view);
        barrageListView = (BarrageListViewSimple) rooView.findViewById(R.id.barrage_list_view);
        editCoverView = rooView.findViewById(R.id.edit_cover_view);
        liveValueView = rooView.findViewById(R.id.live_value);
        onLineText = (TextView)rooView.findViewById(R.id.online_nums);
        userLogo = (ImageView)rooView.findViewById(R.id.room_user_logos);

        // Turns off the click sound of the root view, which the list listeners below trigger
        // through performClick.
        rooView.setSoundEffectsEnabled(false);

        // Root clicks are throttled to at most one per 500 ms.
        RxView.clicks(rooView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                });

        // Registers the visitor list with the host's drawer layout only when the host is a
        // DrawerActivity.
        setVisitorListViewTouchEnable();
        // Taps on the barrage and visitor lists are forwarded as clicks on the root view.
        barrageListView.setOnRecyclerViewClickListener(new RecyclerItemClickListener.OnClickListener() {
            @Override
            public void onClick(View v, float x, float y) {
                rooView.performClick();
            }
        });

        visitorListView.setOnRecyclerViewClickListener(new RecyclerItemClickListener.OnClickListener() {
            @Override
            public void onClick(View v, float x, float y) {
                rooView.performClick();
            }
        });

        // Returning true consumes every touch on the cover view, so touches do not reach the views
        // beneath it.
        editCoverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                }
                return true;
            }
        });

        liveValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setVisitorListViewTouchEnable() {
        ChildInterceptTouchEventDrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.addInterceptTouchEventChildId(R.id.visitor_list);
        }
    }

    public void processMessage(final Message message) {
        // Work is posted so the views are changed on the handler's thread, whatever thread
        // delivers the message.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String from = message.getFrom();
                String fromUserName = StringUtil.getRoomMemberName(from);
                // True when the sender matches the current user by StringUtil's check against the
                // room name; passed to addItemData with the new barrage item.
                boolean isShowBottom = StringUtil.isCurrentUserName(fromUserName, getRoomName());
                CharSequence content = message.getBody();

                // A message with a heart extension only adds a heart and never appears in the
                // barrage.
                HeartExtensionElement he = StringUtil.getHeartMessageExtension(message);
                if (he != null) {
                    String color = he.getColorRgb();
                    Log.e("TAG", "color === " + color);
                    // An empty color adds nothing; a color that Color.parseColor rejects is logged
                    // and dropped.
                    if (!TextUtils.isEmpty(color)) {
                        int heartColor;
                        try {
                            heartColor = Color.parseColor(color);
                        } catch (IllegalArgumentException e) {
                            Log.e("TAG", "unknown heart color: " + color);
                            return;
                        }
                        heartBubbleView.addAnHeart(heartColor);
                    }
                } else {
                    // Plain messages go to the barrage with the sender's name and the message
                    // body.
                    barrageListView.addItemData(new BarrageListViewSimple.BarrageItem(fromUserName, content), isShowBottom);
                }
            }
        });
    }

    /**
     * Empty string when the host is not an AbsChatRoomActivity; processMessage and gift display
     * then use that empty room name.
     */
    private String getRoomName() {
        String roomName = "";
        if (activity instanceof AbsChatRoomActivity) {
            roomName = ((AbsChatRoomActivity)activity).getRoomName();
        }
        return roomName;
    }

    public void doReceiveGift(ReceiveGiftInfo receiveGiftInfo) {
        // The gift is first passed to the barrage list, then shown in the gift view with the
        // updated count.
        ReceiveGiftShowUtil.showReceiveGiftInList(activity, getRoomName(), barrageListView, receiveGiftInfo);
        // Consecutive gifts flagged by isManySendGift accumulate, so counts 3 then 2 give 5; any
        // other gift restarts the count at its own number, e.g. 4.
        latestGiftNum = ReceiveGiftShowUtil.isManySendGift(receiveGiftInfo) ? latestGiftNum+receiveGiftInfo.getGiftNum(): receiveGiftInfo.getGiftNum();
        ReceiveGiftShowUtil.showReceiveGift(activity,receiveGiftView, receiveGiftInfo, latestGiftNum);
    }

    public void updateRoomMember(List<String> members) {
        // A null list counts as 0 online and gives the visitor list an empty list.
        int size = members == null ? 0 : members.size();
        Log.e("TAG", "member size == " + size);
        onLineText.setText(size + "");

        // Each member is looked up synchronously on an IO thread; toList waits for all lookups,
        // then the visitor list is updated once on the main thread.
        Observable.from(members == null ? Collections.<String>emptyList() : members).subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<ChatMember>>() {
                    @Override
                    public Observable<ChatMember> call(String s) {
                        ChatMember chatMember = ChatRoomMemberManager.getInstance().getMemberSync(s);
                        return Observable.just(chatMember);
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ChatMember>>() {
                    @Override
                    public void call(List<ChatMember> chatMemberList) {
                        visitorListView.updateLogList(chatMemberList);
                    }
                });
    }

    public void updateOwner(String ownerName) {
        // A null owner name does nothing; the logo loads only when the member is found and has a
        // non-empty logo URL.
        if (ownerName != null) {
            ChatRoomMemberManager.getInstance().getMember(ownerName, new ICallBack<ChatMember>() {
                @Override
                public void callBack(ChatMember data) {
                    if (data != null) {
                        String url = data.getLogo();
                        Log.e("TAG", "logo == " + url);
                        if (!TextUtils.isEmpty(url)) {
                            GlideImgManager.getInstance().showImg(activity, userLogo, url);
                        }
                    }
                }
            });

        }
    }

    /**
     * Null when the host is not a DrawerActivity, so callers must check it.
     */
    private ChildInterceptTouchEventDrawerLayout getDrawerLayout() {
        ChildInterceptTouchEventDrawerLayout drawerLayout = null;
        if (activity instanceof DrawerActivity) {
            drawerLayout = ((DrawerActivity)activity).getDrawerLayout();
        }
        return drawerLayout;
    }

    /**
     * Shows the text as given; the caller formats the time.
     */
    public void updateTime(String time) {
        mCountTimeTx.setText(time);
    }

}
