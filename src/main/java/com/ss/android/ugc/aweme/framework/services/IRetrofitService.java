package com.ss.android.ugc.aweme.framework.services;

/** Builds the retrofit through which Api interfaces reach the server at baseUrl. */
public interface IRetrofitService {
    IRetrofit createNewRetrofit(String baseUrl);
}
