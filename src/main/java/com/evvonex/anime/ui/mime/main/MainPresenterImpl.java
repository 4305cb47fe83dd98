/*
 * Fetches URLs on the io scheduler and hands the results to MainView on the main thread, using the
 * shared download helper.
 */
package com.evvonex.anime.ui.mime.main;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainPresenterImpl implements MainPresenter {
    private final MainView view;

    public MainPresenterImpl(MainView view) {
        this.view = view;
    }

    public static <T> Observable<T> download(String url, Function<InputStream, T> read) {
        return Observable.fromCallable(() -> {
            // try-with-resources closes the stream whether the reader returns or throws; a throw
            // or a null result arrives as onError.
            try (InputStream in = new URL(url).openStream()) {
                return read.apply(in);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void queryJson(String url) {
        // On failure only the loading state is hidden.
        download(url, ConvertUtils::inputStream2Bytes).subscribe(bytes -> view.queryJsonSuccess(url, new String(bytes, "UTF-8")), e -> view.hideLoading());
    }

    @Override
    public void getBitmap(String imgUrl) {
        // Buffering the bytes lets the view read them after the connection is closed; a failure
        // gives null.
        download(imgUrl, ConvertUtils::inputStream2Bytes).subscribe(bytes -> view.getBitmapSuccess(new ByteArrayInputStream(bytes)), e -> view.getBitmapSuccess(null));
    }
}
