/*
 * Lists wallpapers from the local painting wallpaper table in a shuffled two-column grid and
 * downloads a chosen one through MainPresenter to open it on the drawing board. The drawing the
 * board returns is recorded with type "1". When the table is empty, initView asks the presenter
 * for a JSON list; queryJsonSuccess parses and inserts it and calls showList, which reads the
 * table on an io thread and fills the grid on the main thread. An item tap and an iv_edit tap both
 * go through a confirm dialog, a storage permission request and presenter.getBitmap, then
 * getBitmapSuccess saves the image and launches the board.
 */
package com.evvonex.anime.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.evvonex.anime.dao.DatabaseManager;
import com.evvonex.anime.databinding.FraMainTwoBinding;
import com.evvonex.anime.entitys.PaintingRecordEntity;
import com.evvonex.anime.entitys.PaintingWallpaperEntity;
import com.evvonex.anime.entitys.WallpaperEntity;
import com.evvonex.anime.ui.adapter.PaintingWallpaperAdapter;
import com.evvonex.anime.ui.mime.main.MainPresenter;
import com.evvonex.anime.ui.mime.main.MainPresenterImpl;
import com.evvonex.anime.ui.mime.main.MainView;
import com.evvonex.anime.ui.mime.record.PaintingRecordActivity;
import com.evvonex.anime.utils.VTBStringUtils;
import com.evvonex.anime.utils.VTBTimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gysh.djhthh.R;
import com.viterbi.board.ui.draw01.BoardActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, MainPresenter> implements MainView, BaseAdapterOnClick {

    /**
     * Rows in the order the grid shows them; click positions from either handler index into this
     * list, so it must hold the same shuffled order handed to the adapter.
     */
    private List<PaintingWallpaperEntity> listAda;

    private PaintingWallpaperAdapter adapter;
    // Stores a record of the drawing saved by the board
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // A cancelled board or a missing Intent adds no record, and an empty "savePath" is
            // skipped as well.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null){
                String path = result.getData().getStringExtra("savePath");
                if (!StringUtils.isEmpty(path)){
                    PaintingRecordEntity entity = new PaintingRecordEntity();
                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    entity.setPath(path);
                    // Type "1" matches the value onClickCallback passes to PaintingRecordActivity,
                    // keeping wallpaper drawings apart from the type "2" template ones.
                    entity.setType("1");
                    DatabaseManager.getInstance(mContext).getPaintingRecordDao().insert(entity);
                }
            }

        }
    });

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * Opens the loading dialog here and closes it in the Consumer once the query result arrives on
     * the main thread.
     */
    private void showList(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<PaintingWallpaperEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PaintingWallpaperEntity>> emitter) throws Exception {
                emitter.onNext(DatabaseManager.getInstance(mContext).getPaintingWallpaperDao().queryAll());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PaintingWallpaperEntity>>() {
                    @Override
                    public void accept(List<PaintingWallpaperEntity> list) throws Exception {
                        hideLoadingDialog();
                        listAda.clear();
                        listAda.addAll(list);
                        // The shuffle happens before the adapter gets the list, so each load shows
                        // a new order while positions still match listAda.
                        Collections.shuffle(listAda);
                        adapter.addAllAndClear(listAda);
                    }
                });
    }

    /**
     * The adapter receives this fragment at construction and calls back here for child view
     * clicks; only iv_edit reacts, and any other id is ignored.
     */
    @Override
    public void baseOnClick(View v, int position, Object data) {
        if (v.getId() == R.id.iv_edit) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始下载图片进行编辑", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext ,true ,true , "","当前功能需要使用存储权限,点击确定获取",true , VTBStringUtils.getPersmissionsPrompt(mContext),
                            new XXPermissionManager.PermissionListener() {
                                @Override
                                public void requestResult(boolean isSuccess) {
                                    if (isSuccess){
                                        // The row is read from listAda when the permission result
                                        // comes in, using the position captured at the click.
                                        presenter.getBitmap(listAda.get(position).getImgUrl());
                                    }
                                }
                            },
                            Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // adapter is created in initView, so bindEvent relies on initView having run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始下载图片进行编辑", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext ,true ,true , "","当前功能需要使用存储权限,点击确定获取",true , VTBStringUtils.getPersmissionsPrompt(mContext),
                                new XXPermissionManager.PermissionListener() {
                                    @Override
                                    public void requestResult(boolean isSuccess) {
                                        if (isSuccess){
                                            presenter.getBitmap(listAda.get(position).getImgUrl());
                                        }
                                    }
                                },
                                Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

    }

    /**
     * Presenter callback with the downloaded image; a null stream shows a short failure toast,
     * while a stream that does not decode into a bitmap does nothing.
     */
    @Override
    public void getBitmapSuccess(InputStream input) {
        if (input != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap != null) {
                // A millisecond timestamp names the file, so each download writes a new JPG, and
                // the path returned by the save call is what the board opens.
                String path = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", System.currentTimeMillis() + ".jpg", true);
                Intent intent = new Intent(mContext, BoardActivity.class);
                intent.putExtra("extra_image_path", path);
                launcher.launch(intent);
            }


        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    /**
     * MainView requires this callback; this fragment only calls getBitmap and queryJson on the
     * presenter, so the body is empty.
     */
    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> list) {

    }

    @Override
    public void hideLoading() {
        // Lets the presenter close the fragment's loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        // The list must exist before the adapter is built on it and before showList fills it.
        listAda = new ArrayList<>();

        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        binding.recycler.addItemDecoration(new ItemDecorationPading(15));

        adapter = new PaintingWallpaperAdapter(mContext, listAda, R.layout.item_wallpaper_painting, this);
        binding.recycler.setAdapter(adapter);
        // The presenter has to be set before the queryJson call below and before any click handler
        // calls getBitmap.
        this.createPresenter(new MainPresenterImpl(this));
        // Download the wallpaper list on first use, otherwise read it from the database
        if (DatabaseManager.getInstance(mContext).getPaintingWallpaperDao().queryCount() == 0) {
            // The same URL literal is compared in queryJsonSuccess; if the two drift apart, the
            // parsed response is dropped and the table stays empty.
            presenter.queryJson("http://resource.example/data/getOssUrlByDataId?dataId=MKMYDCEQ982651324405657600");
        } else {
            showList();
        }
        com.viterbi.basecore.I1I.I丨L().Ll丨1(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_01) {
            PaintingRecordActivity.start(mContext,"1");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.viterbi.basecore.I1I.I丨L().iIlLiL(getActivity(), com.viterbi.basecore.IL1Iii_2.ILil);
    }

    @Override
    public void queryJsonSuccess(String url, String json) {

        // Responses for any other URL are ignored.
        if ("http://resource.example/data/getOssUrlByDataId?dataId=MKMYDCEQ982651324405657600".equals(url)) {
            // TypeToken keeps the element type so Gson builds PaintingWallpaperEntity objects
            // rather than generic maps. After the insert, showList reloads from the table, so the
            // grid order comes from the database and the shuffle, not from the JSON.
            List<PaintingWallpaperEntity> list = new Gson().fromJson(json, new TypeToken<List<PaintingWallpaperEntity>>() {
            }.getType());
            DatabaseManager.getInstance(mContext).getPaintingWallpaperDao().insert(list);
            showList();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
