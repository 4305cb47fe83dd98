/*
 * Shows a two-column grid of built-in drawing templates and opens the drawing board on the chosen
 * one. It then records each drawing the board returns, with type "2". initView creates the adapter
 * that bindEvent then attaches its item listener to, so initView has to run first. A tap asks for
 * storage permissions, writes the template bitmap as a JPG in the "dearxy" folder if that file is
 * missing, and starts the board through launcher, whose callback stores the returned "savePath".
 * The tv_01 view opens the record list for the same type.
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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvonex.anime.dao.DatabaseManager;
import com.evvonex.anime.databinding.FraMainThreeBinding;
import com.evvonex.anime.entitys.PaintingRecordEntity;
import com.evvonex.anime.ui.adapter.TemplateAdapter;
import com.evvonex.anime.ui.mime.record.PaintingRecordActivity;
import com.evvonex.anime.utils.VTBStringUtils;
import com.evvonex.anime.utils.VTBTimeUtils;
import com.gysh.djhthh.R;
import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.board.model.TemplateModel;
import com.viterbi.board.ui.draw01.BoardActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import java.io.File;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    private TemplateAdapter adapter;
    // Stores a record of the drawing saved by the board
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // A cancelled board or a result without an Intent adds no record, and the check below
            // also skips a present but empty "savePath".
            if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null){
                String path = result.getData().getStringExtra("savePath");
                if (!StringUtils.isEmpty(path)){
                    PaintingRecordEntity entity = new PaintingRecordEntity();
                    entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    entity.setPath(path);
                    // Type "2" is the same value onClickCallback passes to PaintingRecordActivity,
                    // so these template drawings show up in that list; change both together.
                    entity.setType("2");
                    DatabaseManager.getInstance(mContext).getPaintingRecordDao().insert(entity);
                }
            }

        }
    });

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // adapter is null until initView runs, so calling bindEvent earlier would throw here.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TemplateModel>() {
            @Override
            public void onItemClick(View view, int position, TemplateModel model) {
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext ,true ,true , "","当前功能需要使用部分权限,点击确定获取",true , VTBStringUtils.getPersmissionsPrompt(mContext),
                        new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuccess) {
                                if (isSuccess){
                                    // The marker text is stripped from the name to build the file
                                    // name, so a template named "【模板】Cat" maps to "Cat.jpg".
                                    String templateName = model.getTemplateName().replace("【模板】","");
                                    String pngPath = VtbFileUtil.getBaseFilePath(mContext,"dearxy") + File.separator + templateName+".jpg";
                                    // The JPG is written only on the first tap and reused
                                    // afterwards; the check uses pngPath, so the folder and file
                                    // name given to saveImageToGalleryJPG must match the ones
                                    // pngPath is built from.
                                    if (!FileUtils.isFileExists(pngPath)){
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources() ,model.getTemplateResId());
                                        VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "dearxy", templateName + ".jpg", false);

                                    }
                                    Intent intent = new Intent(mContext, BoardActivity.class);
                                    intent.putExtra("extra_image_path" ,pngPath);
                                    // Only this template path sets "Copying"; the wallpaper path
                                    // in TwoMainFragment sends the image path alone.
                                    intent.putExtra("Copying" ,true);
                                    launcher.launch(intent);
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });

    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new GridLayoutManager(requireContext(),2));
        // The span count of 2 has to match the GridLayoutManager above so the 15 dp spacing lands
        // between the right columns.
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2, SizeUtils.dp2px(15),false));
        List<TemplateModel> list = TemplateModel.getTemplateList(mContext);
        adapter = new TemplateAdapter(requireContext(), list, R.layout.item_template);
        binding.recycler.setAdapter(adapter);
        I1I.I丨L().Ll丨1(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_01) {
            PaintingRecordActivity.start(mContext,"2");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.I1I);
    }
}
