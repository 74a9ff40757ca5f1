/*
 * Base for Smack extension parsers that hand each parsed value of type EE to at most one callback.
 * Subclasses call call() after parsing. Delivery is posted to the Android main thread, and a value
 * is dropped when no callback is set.
 */
package com.norrenia.lzcms.liveroom.xmpp;

import com.norrenia.lzcms.liveroom.business.ICallBack;

import org.jivesoftware.smack.provider.ExtensionElementProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class AbsExtensionProvider<EE> extends ExtensionElementProvider {

    protected ICallBack<EE> extensionCallback;

    public void setExtensionCallback(ICallBack<EE> callback) {
        this.extensionCallback = callback;
    }

    // Delivers the parsed extension to the callback on the main thread
    public void call(EE ee) {
        Observable.just(ee).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EE>() {
                    @Override
                    public void call(EE eeExtension) {
                        // The callback field is read when the main-thread task runs, not when
                        // call() is invoked, so a callback set or cleared in between is the one
                        // that applies.
                        if (extensionCallback != null) {
                            extensionCallback.callBack(eeExtension);
                        }
                    }
                });
    }

}
