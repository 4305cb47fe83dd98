/*
 * Gives a fixed list of three named template drawables; the context is unused.
 */
package com.viterbi.board.model;

import android.content.Context;

import com.viterbi.board.R;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's board templates. */
public class TemplateModel {
    private final String templateName;
    private final int templateResId;

    private TemplateModel(String templateName, int templateResId) {
        this.templateName = templateName;
        this.templateResId = templateResId;
    }

    public static List<TemplateModel> getTemplateList(Context context) {
        return Arrays.asList(new TemplateModel("【模板】Circle", R.drawable.template_circle),
                new TemplateModel("【模板】Square", R.drawable.template_square),
                new TemplateModel("【模板】Triangle", R.drawable.template_triangle));
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getTemplateResId() {
        return templateResId;
    }
}
