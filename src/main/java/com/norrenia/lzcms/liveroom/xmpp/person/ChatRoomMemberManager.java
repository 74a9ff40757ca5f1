/*
 * Keeps one shared, in-memory cache of chat room members keyed by user name, and fills it from an
 * HTTP-backed member lookup. Callers pick either the callback path, which answers at once from the
 * cache or fetches on an io thread and reports on the main thread, or the blocking path, which
 * must run off the main thread. Both single-member paths store what they fetch, so later lookups
 * for the same name skip the network. List lookups go straight to the getter and do not touch the
 * cache.
 */
package com.norrenia.lzcms.liveroom.xmpp.person;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norrenia.core.CoreApp;
import com.norrenia.lzcms.liveroom.business.HttpGetChatMember;
import com.norrenia.lzcms.liveroom.business.ICallBack;
import com.norrenia.lzcms.liveroom.business.IGetChatMember;
import com.norrenia.lzcms.liveroom.model.ChatMember;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatRoomMemberManager {
    /**
     * Created eagerly when the class loads, so the getter's application context is taken from
     * CoreApp at that moment.
     */
    private static ChatRoomMemberManager instance = new ChatRoomMemberManager();
    private IGetChatMember chatMemberGetter;
    /**
     * Synchronized because the io thread in getMemberSync and the main thread in getAsync can both
     * write to it.
     */
    private Map<String, ChatMember> roomMemberList = Collections.synchronizedMap(new HashMap<String, ChatMember>());

    private ChatRoomMemberManager(){
        chatMemberGetter = new HttpGetChatMember(CoreApp.getInstance().getApplicationContext());
    }

    public static ChatRoomMemberManager getInstance(){
        return instance;
    }

    public void getMember(String userName, ICallBack<ChatMember> memberICallBack){
        // An empty or null name never reaches the network and the callback gets null.
        if(TextUtils.isEmpty(userName)){
            memberICallBack.callBack(null);
            return;
        }
        // A cache hit calls back straight away on the caller's thread; only a miss is delivered
        // later on the main thread.
        if(roomMemberList.get(userName) != null){
            memberICallBack.callBack(roomMemberList.get(userName));
        }else{
            getAsync(userName, memberICallBack);
        }
    }

    /**
     * 此方法不能放在主线程调用
     * @param userName
     * @return
     */
    public ChatMember getMemberSync(@NonNull String userName) {
        ChatMember chatMember;
        // A cached null counts as a miss, so a name whose lookup returned null is fetched again
        // next time.
        if(roomMemberList.get(userName) != null){
            chatMember = roomMemberList.get(userName);
        } else {
            chatMember = getSync(userName);
            // The result is cached even when null, which the non-null check above then treats as
            // absent.
            roomMemberList.put(userName, chatMember);
        }
        return chatMember;
    }

    /**
     * Passes the names straight through; results are not read from or written to the cache.
     */
    public List<ChatMember> getMemberListSync(@NonNull String... user) {
        return getSyncList(user);
    }
    private void getAsync(final String userName, final ICallBack<ChatMember> memberICallBack){
        // The lookup runs on an io thread and the cache write and callback happen back on the main
        // thread, so the callback can touch UI.
        Observable.just(userName)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ChatMember>() {
                    @Override
                    public ChatMember call(String s) {
                        return getSync(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChatMember>() {
                    @Override
                    public void call(ChatMember chatMember) {
                        // Keyed by the original name rather than the mapped value, so it matches
                        // what getMember checks.
                        roomMemberList.put(userName, chatMember);
                        memberICallBack.callBack(chatMember);
                    }
                });
    }

    /**
     * 不能在主线程调用
     * @param userName
     * @return
     */
    private ChatMember getSync(String userName) {
        return chatMemberGetter.getChatMember(userName);
    }
    /**
     * Blocks like getSync, so the same off-main-thread rule holds.
     */
    private List<ChatMember> getSyncList(String... userName) {
        return chatMemberGetter.getChatMemberList(userName);
    }
}
