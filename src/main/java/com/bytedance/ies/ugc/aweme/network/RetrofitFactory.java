package com.bytedance.ies.ugc.aweme.network;

import bolts.Task;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Retrofit;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.app.api.TaskFutureCallAdapterFactory;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.framework.services.IRetrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's retrofits: one okhttp client that sends every request to the app's server
 * (Api.serverUrl()), with the app's common parameters unless the builder is told not to; bodies
 * read by Gson; API methods that return a Call, a ListenableFuture, a bolts Task or an rx
 * Observable of the body (failed futures and tasks reported by TaskFutureCallAdapterFactory). An
 * answer with a non-zero status_code fails with ApiServerException.
 */
public final class RetrofitFactory implements IRetrofitFactory {
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> {
        HttpUrl server = HttpUrl.get(Api.serverUrl());
        HttpUrl url = chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }).build();
    /** CLIENT adding the app's common parameters (AppLog's) to each request's query. */
    private static final OkHttpClient COMMON_PARAMS_CLIENT = CLIENT.newBuilder().addInterceptor(chain -> chain.proceed(
            chain.request().newBuilder().url(AppLog.addCommonParams(chain.request().url().toString(), true)).build())).build();
    private static final ExecutorService EXECUTOR = CLIENT.dispatcher().executorService();

    public static IRetrofitFactory createIRetrofitFactorybyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public IRetrofitFactory.Builder createBuilder(String baseUrl) {
        return new IRetrofitFactory.Builder() {
            private boolean commonParams = true;

            @Override
            public IRetrofitFactory.Builder needCommonParams(boolean needCommonParams) {
                commonParams = needCommonParams;
                return this;
            }

            @Override
            public IRetrofit build() {
                Retrofit retrofit = new Retrofit(baseUrl, commonParams ? COMMON_PARAMS_CLIENT : CLIENT,
                        Arrays.asList(new ServerErrorConverterFactory(), GsonConverterFactory.create()),
                        Arrays.asList(new TaskFutureCallAdapterFactory(), new BodyCallAdapterFactory()));
                return new IRetrofit() {
                    @Override
                    public <T> T create(Class<T> service) {
                        return retrofit.create(service);
                    }
                };
            }
        };
    }

    @Override
    public IRetrofit create(String baseUrl) {
        return createBuilder(baseUrl).build();
    }

    /**
     * String results get the body's text as is. Any other body whose status_code is not 0 fails
     * with ApiServerException carrying the server's status_msg; the rest goes on to Gson.
     */
    static final class ServerErrorConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            if (type == String.class) {
                return ResponseBody::string;
            }
            Converter<ResponseBody, ?> gson = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                String text = body.string();
                JsonElement json = JsonParser.parseString(text);
                JsonObject answer = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                int code = answer.has("status_code") ? answer.get("status_code").getAsInt() : 0;
                if (code != 0) {
                    JsonElement message = answer.get("status_msg");
                    throw RetrofitFactory.<RuntimeException>sneaky(new ApiServerException(code,
                            message == null || message.isJsonNull() ? null : message.getAsString(), text));
                }
                return gson.convert(ResponseBody.create(body.contentType(), text));
            };
        }
    }

    /** Converters may throw only IOException; the checked ApiServerException is passed on as is. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable t) throws E {
        throw (E) t;
    }

    /**
     * ListenableFuture and bolts Task run the call on the client's threads, an rx Observable on
     * the subscribing one; they give the body, or fail with the call's error (HttpException for a
     * non-2xx answer).
     */
    static final class BodyCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (raw != ListenableFuture.class && raw != Task.class && raw != Observable.class) {
                return null;
            }
            Type body = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public <R> Object adapt(Call<R> call) {
                    Callable<R> fetch = () -> {
                        Response<R> response = call.execute();
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    };
                    if (raw == Observable.class) {
                        return Observable.fromCallable(fetch).doOnDispose(call::cancel);
                    }
                    return raw == Task.class ? Task.call(fetch, EXECUTOR) : Futures.submit(fetch, EXECUTOR);
                }
            };
        }
    }
}
