// Stands in for the forked retrofit (com.bytedance.retrofit2), which the registry does not serve;
// the work is handed on to com.squareup.retrofit2 (and its okhttp client).
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.http.HeaderMap;

/**
 * Makes API interfaces into calls to the server. Methods with com.bytedance.retrofit2.http
 * annotations are read here; methods with retrofit2.http annotations go to square's retrofit.
 * Either way the call is adapted to the method's return type by the call adapter factories, in
 * order (a Call is returned as is), and its body converted by the square converters.
 */
public final class Retrofit {
    private final retrofit2.Retrofit delegate;
    private final List<CallAdapter.Factory> adapterFactories;
    private final RawApi raw;

    public Retrofit(String baseUrl, okhttp3.Call.Factory client, List<Converter.Factory> converters,
            List<CallAdapter.Factory> adapterFactories) {
        this.adapterFactories = new ArrayList<>(adapterFactories);
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .callFactory(client)
                .addCallAdapterFactory(new Bridge());
        for (Converter.Factory converter : converters) {
            builder.addConverterFactory(converter);
        }
        delegate = builder.build();
        raw = delegate.create(RawApi.class);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        T square = delegate.create(service);
        InvocationHandler squareHandler = Proxy.getInvocationHandler(square);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.isAnnotationPresent(GET.class) || method.isAnnotationPresent(POST.class)) {
                return invoke(method, args == null ? new Object[0] : args);
            }
            return squareHandler.invoke(square, method, args);
        });
    }

    /** The first adapter after skipPast (null: from the start) that takes the return type. */
    public CallAdapter<?> nextCallAdapter(CallAdapter.Factory skipPast, Type returnType, Annotation[] annotations) {
        for (int i = adapterFactories.indexOf(skipPast) + 1; i < adapterFactories.size(); i++) {
            CallAdapter<?> adapter = adapterFactories.get(i).get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        if (CallAdapter.Factory.getRawType(returnType) != Call.class) {
            throw new IllegalArgumentException("No call adapter for " + returnType);
        }
        Type body = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Call<?>>() {
            @Override
            public Type responseType() {
                return body;
            }

            @Override
            public <R> Call<?> adapt(Call<R> call) {
                return call;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private Object invoke(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        String url = get != null ? or(get.value(), get.a()) : or(post.value(), post.a());
        List<String[]> queries = new ArrayList<>();
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        int maxLength = 0;
        Annotation[][] parameters = method.getParameterAnnotations();
        for (int i = 0; i < parameters.length; i++) {
            Object value = args[i];
            for (Annotation parameter : parameters[i]) {
                if (value == null) {
                    continue;
                }
                if (parameter instanceof Url) {
                    url = (String) value;
                } else if (parameter instanceof Query) {
                    queries.add(new String[]{or(((Query) parameter).value(), ((Query) parameter).a()), String.valueOf(value)});
                } else if (parameter instanceof FieldMap) {
                    for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                        if (field.getValue() != null) {
                            fields.put(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
                        }
                    }
                } else if (parameter instanceof HeaderList) {
                    for (Header header : (List<Header>) value) {
                        headers.put(header.getName(), header.getValue());
                    }
                } else if (parameter instanceof MaxLength) {
                    maxLength = (Integer) value;
                }
            }
        }
        HttpUrl resolved = delegate.baseUrl().resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("Malformed URL " + url + " in " + method);
        }
        HttpUrl.Builder builder = resolved.newBuilder();
        for (String[] query : queries) {
            builder.addQueryParameter(query[0], query[1]);
        }
        String full = builder.build().toString();
        retrofit2.Call<ResponseBody> call = post != null ? raw.post(full, headers, fields) : raw.get(full, headers);
        CallAdapter<?> adapter = nextCallAdapter(null, method.getGenericReturnType(), method.getAnnotations());
        Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(adapter.responseType(), method.getAnnotations());
        return adapter.adapt(new SsCall<>(call, converter, maxLength));
    }

    private static String or(String value, String alias) {
        return value.isEmpty() ? alias : value;
    }

    /** The plain requests that the com.bytedance.retrofit2 methods are sent as. */
    interface RawApi {
        @retrofit2.http.GET
        retrofit2.Call<ResponseBody> get(@retrofit2.http.Url String url, @HeaderMap Map<String, String> headers);

        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST
        retrofit2.Call<ResponseBody> post(@retrofit2.http.Url String url, @HeaderMap Map<String, String> headers,
                @retrofit2.http.FieldMap Map<String, String> fields);
    }

    /** Gives square's retrofit, for the retrofit2.http methods, the adapters of this Retrofit. */
    private final class Bridge extends retrofit2.CallAdapter.Factory {
        @Override
        public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, retrofit2.Retrofit retrofit) {
            if (getRawType(returnType) == retrofit2.Call.class) {
                return null;
            }
            CallAdapter<?> adapter = nextCallAdapter(null, returnType, annotations);
            return new retrofit2.CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return adapter.adapt(new SsCall<>(call, null, 0));
                }
            };
        }
    }

    /** A square call; its body converted here when a converter is given. */
    private static final class SsCall<T> implements Call<T> {
        private final retrofit2.Call<Object> call;
        private final Converter<ResponseBody, T> converter;
        private final int maxLength;

        @SuppressWarnings("unchecked")
        SsCall(retrofit2.Call<?> call, Converter<ResponseBody, ?> converter, int maxLength) {
            this.call = (retrofit2.Call<Object>) call;
            this.converter = (Converter<ResponseBody, T>) converter;
            this.maxLength = maxLength;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws Exception {
            Response<Object> response = call.execute();
            if (converter == null || !response.isSuccessful()) {
                return (Response<T>) (Response<?>) response;
            }
            ResponseBody body = (ResponseBody) response.body();
            byte[] bytes = body.bytes();
            if (maxLength > 0 && bytes.length > maxLength) {
                throw new IOException("Response of " + request().getUrl() + " is longer than " + maxLength + " bytes");
            }
            return Response.success(converter.convert(ResponseBody.create(body.contentType(), bytes)), response.raw());
        }

        @Override
        public Request request() {
            return new Request(call.request().url().toString());
        }

        @Override
        public void cancel() {
            call.cancel();
        }
    }
}
