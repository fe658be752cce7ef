// Stands in for the forked retrofit (com.bytedance.retrofit2), which the registry does not serve;
// the work is handed on to com.squareup.retrofit2 by com.bytedance.retrofit2.Retrofit.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Turns a Call into the return type of an API method. */
public interface CallAdapter<T> {
    /** The type the response body is converted to. */
    Type responseType();

    <R> T adapt(Call<R> call);

    abstract class Factory {
        /** An adapter for the return type, or null when this factory does not handle it. */
        public abstract CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        public static Class<?> getRawType(Type type) {
            return Types.raw(type);
        }

        /** The upper bound of type argument index of type, e.g. String for Call<? extends String>. */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return Types.bound(index, type);
        }
    }

    /** Square's type helpers, which it keeps to its factories. */
    abstract class Types extends retrofit2.CallAdapter.Factory {
        static Class<?> raw(Type type) {
            return getRawType(type);
        }

        static Type bound(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }
    }
}
