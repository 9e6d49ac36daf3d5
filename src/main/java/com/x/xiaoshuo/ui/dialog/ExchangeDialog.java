/*
 * Shows one goods' name and its price in points, and reports a confirm or cancel tap to the
 * listener given to setListener. show(goods) stores the goods, so the confirm tap hands that same
 * goods back to the listener. Each button closes the dialog only when the listener returns false;
 * returning true keeps it open. Both click handlers call the listener, so setListener must run
 * before the user can tap.
 */
package com.x.xiaoshuo.ui.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.x.service.entity.user.GoodsList;
import com.xigua.wang.freebook.R;

/**
 * Asks to exchange points for one goods. A listener that returns false lets the dialog close.
 */
public class ExchangeDialog extends AppCompatDialog {
    private final TextView goodsName;
    private final TextView price;
    private ExchangeDialogListener listener;
    private GoodsList.Goods goods;

    public ExchangeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_exchange);
        goodsName = findViewById(R.id.dec);
        price = findViewById(R.id.price);
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods is whatever show(goods) stored last. It is null if the dialog was opened
                // only through the plain show().
                if (!listener.onConfirm(goods)) {
                    dismiss();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!listener.onCancel()) {
                    dismiss();
                }
            }
        });
    }

    public void setListener(ExchangeDialogListener listener) {
        this.listener = listener;
    }

    public void show(GoodsList.Goods goods) {
        this.goods = goods;
        goodsName.setText(goods.goodsName);
        // A price of 120 is shown as "120积分".
        price.setText(goods.price + "积分");
        show();
    }

    public interface ExchangeDialogListener {
        boolean onConfirm(GoodsList.Goods goods);

        boolean onCancel();
    }
}
