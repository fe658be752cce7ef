/*
 * Adapts Retrofit calls whose declared return type is a Guava ListenableFuture or a bolts Task, so
 * that failures are reported to ErrorReporter along with the request URL. The factory's get picks
 * a wrapper by raw type and asks Retrofit for the next adapter that can produce that type. The
 * wrapper hands adapt and responseType to that adapter and attaches error reporting to the result.
 * Every method first consults PatchProxy and returns the patch's result when it reports support.
 */
package com.ss.android.ugc.aweme.app.api;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Retrofit;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;
import com.ss.android.ugc.aweme.utils.ErrorReporter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

public final class TaskFutureCallAdapterFactory extends CallAdapter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class FutureCallAdapter implements CallAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The next adapter in Retrofit's chain builds the actual future or task; this class only
         * decorates it.
         */
        CallAdapter<?> delegate;

        FutureCallAdapter(CallAdapter<?> callAdapter) {
            this.delegate = callAdapter;
        }

        @Override
        public final Object adapt(final Call call) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 54485);
            if (result.isSupported) {
                return result.result;
            }
            // The cast relies on get having obtained this delegate for a ListenableFuture return
            // type.
            ListenableFuture future = (ListenableFuture) this.delegate.adapt(call);
            Futures.addCallback(future, new FutureCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onSuccess(Object result) {
                }

                public final void onFailure(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 54483).isSupported) {
                        return;
                    }
                    ErrorReporter.report(throwable, call.request().getUrl(), "");
                    if (throwable instanceof ApiException) {
                        call.request().getUrl();
                    }
                }
            }, MoreExecutors.directExecutor());
            // The original future is returned; the callback observes failures but does not change
            // the outcome the caller sees.
            return future;
        }

        @Override
        public final Type responseType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54484);
            if (result.isSupported) {
                return (Type) result.result;
            }
            return this.delegate.responseType();
        }
    }

    public static final class TaskCallAdapter implements CallAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        CallAdapter<?> delegate;

        TaskCallAdapter(CallAdapter<?> callAdapter) {
            this.delegate = callAdapter;
        }

        @Override
        public final Object adapt(final Call call) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{call}, this, changeQuickRedirect, false, 54482);
            if (result.isSupported) {
                return result.result;
            }
            // continueWith yields a new task, so callers see the continuation's outcome rather
            // than the delegate's task.
            return ((Task) this.delegate.adapt(call)).continueWith(new Continuation() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object then(Task task) throws Exception {
                    PatchProxyResult thenResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 54480);
                    if (thenResult.isSupported) {
                        return thenResult.result;
                    } else if (task.isFaulted()) {
                        Exception error = task.getError();
                        ErrorReporter.report(error, call.request().getUrl(), "");
                        if (error instanceof ApiException) {
                            call.request().getUrl();
                        }
                        throw error;
                    } else if (!task.isCancelled()) {
                        return task.getResult();
                    } else {
                        // A cancelled delegate task becomes a thrown CancellationException, which
                        // bolts turns into cancellation of the continuation task.
                        throw new CancellationException();
                    }
                }
            });
        }

        @Override
        public final Type responseType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54481);
            if (result.isSupported) {
                return (Type) result.result;
            }
            return this.delegate.responseType();
        }
    }

    @Nullable
    public final CallAdapter<?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, 54487);
        if (result.isSupported) {
            return (CallAdapter) result.result;
        }
        Class rawType = getRawType(type);
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next factory.
        if (rawType != ListenableFuture.class && rawType != Task.class) {
            return null;
        }
        // nextCallAdapter skips this factory, which avoids recursion, and finds the adapter that
        // actually creates the future or task for the same type and annotations.
        CallAdapter nextCallAdapter = retrofit.nextCallAdapter(this, type, annotations);
        if (rawType == ListenableFuture.class) {
            return new FutureCallAdapter(nextCallAdapter);
        }
        if (rawType == Task.class) {
            return new TaskCallAdapter(nextCallAdapter);
        }
        // This cannot be reached, because the check above leaves rawType as one of the two handled
        // classes.
        throw new AssertionError();
    }
}
