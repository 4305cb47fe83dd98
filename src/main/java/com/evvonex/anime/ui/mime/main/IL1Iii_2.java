package com.evvonex.anime.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface IL1Iii_2 extends BasePresenter {
    void I丨L(String url);

    void IL1Iii(String imgUrl);
}
