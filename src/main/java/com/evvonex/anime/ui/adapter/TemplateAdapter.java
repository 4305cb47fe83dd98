/*
 * Binds each template's drawable and name into the item layout; it sets no click listeners itself,
 * so taps depend on the base adapter's item listener.
 */
package com.evvonex.anime.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gysh.djhthh.R;
import com.viterbi.board.model.TemplateModel;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class TemplateAdapter extends BaseRecylerAdapter<TemplateModel> {
    public TemplateAdapter(Context context, List<TemplateModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Runs synchronously with no loading, so a rebind shows the right template at once.
     */
    @Override
    protected void bind(View view, int position, TemplateModel item) {
        ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(item.getTemplateResId());
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getTemplateName());
    }
}
