/*
 * Process-wide event bus built on one serialized PublishSubject. post pushes any object into it,
 * and observe filters the stream by class and delivers on the Android main thread. Subscribers
 * receive only events posted after they subscribe, because a PublishSubject keeps no backlog to
 * replay.
 */
package com.bytedance.android.livesdk.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxEventBus {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed bus to
     * other threads.
     */
    private static volatile RxEventBus instance;
    private final Subject<Object> subject;

    public static RxEventBus getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 38131);
        if (result.isSupported) {
            return (RxEventBus) result.result;
        }
        // The outer check skips the lock once the bus exists. The inner check, taken under the
        // class lock, stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (RxEventBus.class) {
                if (instance == null) {
                    instance = new RxEventBus();
                }
            }
        }
        return instance;
    }

    private RxEventBus() {
        // toSerialized lets post be called from several threads without overlapping onNext calls
        // on the subject.
        this.subject = PublishSubject.create().toSerialized();
    }

    public final <T> Observable<T> observe(Class<T> eventType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eventType}, this, changeRedirect, false, 38130);
        // ofType matches by isInstance, so subclasses of eventType are delivered too.
        return result.isSupported ? (Observable) result.result : this.subject.ofType(eventType).observeOn(AndroidSchedulers.mainThread());
    }

    public final void post(Object event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 38129).isSupported) {
            this.subject.onNext(event);
        }
    }
}
