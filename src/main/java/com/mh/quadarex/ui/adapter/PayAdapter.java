/*
 * Shows purchasable products as single-choice rows, each with a name, description, old and current
 * price, and a feature summary. The selection is a single row index kept in the adapter rather
 * than in the items. convert marks the row whose layout position matches that index, and
 * setSelectPosition changes it and rebinds every row so the previously marked row loses its mark.
 * A row hides its description or feature text when that text is blank.
 */
package com.mh.quadarex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obsarex.xbqcore.bean.CheckableBean;
import com.obsarex.xbqcore.net.common.vo.ProductVO;
import com.obsarex.xbqcore.utils.Linq;
import com.quadarex.tuodan.R;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<CheckableBean<ProductVO>, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first row shows as selected before the user picks one.
     */
    private int selectPosition;

    public PayAdapter(List<CheckableBean<ProductVO>> data, Context context) {
        super(R.layout.item_pay, data);
        this.context = context;
        this.selectPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckableBean<ProductVO> item) {
        ProductVO data = item.getData();
        RadioButton rb = helper.getView(R.id.rb_product_item);
        // Both branches set the background and the check state because row views are reused. A
        // view last bound as the selected row must be reset when it shows another row.
        if (helper.getLayoutPosition() == selectPosition) {
            helper.setBackgroundResource(R.id.ll_product_wrapper, R.drawable.bg_common_product_item_checked);
            rb.setChecked(true);
        } else {
            helper.setBackgroundResource(R.id.ll_product_wrapper, R.drawable.bg_common_product_item);
            rb.setChecked(false);
        }

        helper
                .setText(R.id.tv_product_name, data.getName())
                .setText(R.id.tv_product_desc, data.getDescription())
                .setText(R.id.tv_old_price, data.getOldPrice().toString())
                .setText(R.id.tv_current_price, data.getPrice().toString())
                .setText(R.id.tv_product_features, getProductFeatureStr(data))
        ;


        // These calls run after setText so that visibility follows this item's text. For example,
        // a description of only spaces trims to length 0 and is hidden.
        visibleOrGone(helper.getView(R.id.tv_product_features));
        visibleOrGone(helper.getView(R.id.tv_product_desc));

    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private void visibleOrGone(TextView textView) {
        if (textView.getText().toString().trim().length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    // One line per feature, with its amount and validity period when limited
    private String getProductFeatureStr(ProductVO item) {
        return Linq.of(item.getProductFeatures()).map(vo -> {
            StringBuilder builder = new StringBuilder();
            builder.append("✔ " + vo.getFeature().getDesc());
            // For a feature with description D, limited amount text A, and an expiry of length 30
            // with unit text U, this builds "✔ D, A，有效期30U".
            if (vo.isLimitAmount()) {
                builder.append(", " + vo.getAmountDesc());
            }
            if (vo.isLimitExpireTime()) {
                builder.append("，有效期" + vo.getExpireLength() + vo.getExpireUnit().getDesc());
            }
            return builder.toString();
        }).join("\n");
    }
}
