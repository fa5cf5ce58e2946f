/*
 * Connects MchtOwnFragment's view fields and clicks to its layout. The constructor resolves each
 * id from source, stores it cast into target, and sends clicks on the recharge, expense record,
 * invoice, favorites and orders views to target.onViewClicked. tv_account, ll_account and
 * tv_account_income are bound as fields only. The five clickable views are also kept here so
 * unbind can remove their listeners before clearing every field, and a second unbind throws.
 */
package net.brasarex.activity.mcht.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MchtOwnFragment_ViewBinding<T extends MchtOwnFragment> implements Unbinder {
    /**
     * Nulled by unbind, and a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Held only so unbind can detach the listener set on it.
     */
    private View rechargeView;

    private View expensesRecordView;

    private View invoiceApplicationView;

    private View favoritesView;

    private View ordersView;

    public MchtOwnFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, so layout
        // mismatches fail when the fragment's view is created.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        rechargeView = view;
        // The debouncing listener keeps a double tap from calling onViewClicked twice and opening
        // the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_expenses_record, "field 'tvExpensesRecord' and method 'onViewClicked'");
        target.tvExpensesRecord = Utils.castView(view, R.id.tv_expenses_record, "field 'tvExpensesRecord'", TextView.class);
        expensesRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice_application, "field 'tvInvoiceApplication' and method 'onViewClicked'");
        target.tvInvoiceApplication = Utils.castView(view, R.id.tv_invoice_application, "field 'tvInvoiceApplication'", TextView.class);
        invoiceApplicationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_favorites, "field 'tvMineFavorites' and method 'onViewClicked'");
        target.tvMineFavorites = Utils.castView(view, R.id.tv_mine_favorites, "field 'tvMineFavorites'", TextView.class);
        favoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders, "field 'tvOrders' and method 'onViewClicked'");
        target.tvOrders = Utils.castView(view, R.id.tv_orders, "field 'tvOrders'", TextView.class);
        ordersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the field the account callback writes. It is set only here and cleared in
        // unbind.
        target.tvAccountIncome = Utils.findRequiredViewAsType(source, R.id.tv_account_income, "field 'tvAccountIncome'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local keeps one reference through the check and the clears.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Once these fields are cleared, the fragment's null check on tvAccountIncome makes a late
        // network result do nothing.
        target.tvAccount = null;
        target.tvRecharge = null;
        target.llAccount = null;
        target.tvExpensesRecord = null;
        target.tvInvoiceApplication = null;
        target.tvMineFavorites = null;
        target.tvOrders = null;
        target.tvAccountIncome = null;

        // Removing the listeners breaks the link from the views back to target.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        expensesRecordView.setOnClickListener(null);
        expensesRecordView = null;
        invoiceApplicationView.setOnClickListener(null);
        invoiceApplicationView = null;
        favoritesView.setOnClickListener(null);
        favoritesView = null;
        ordersView.setOnClickListener(null);
        ordersView = null;

        this.target = null;
    }
}
