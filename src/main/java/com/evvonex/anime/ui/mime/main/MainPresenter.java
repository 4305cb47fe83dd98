/*
 * Requests that the main screen can start; the results come back through MainView.
 */
package com.evvonex.anime.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
    void queryJson(String url);

    void getBitmap(String imgUrl);
}
