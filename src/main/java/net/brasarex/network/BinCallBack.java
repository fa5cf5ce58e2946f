/*
 * A Retrofit callback for String bodies whose success and failure handlers are empty; subclasses
 * override them to act on results.
 */
package net.brasarex.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * @describe：网络请求的回调
 */

public class BinCallBack<T> implements Callback<String> {

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }

}
