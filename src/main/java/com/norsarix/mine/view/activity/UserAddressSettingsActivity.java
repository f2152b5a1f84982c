/*
 * Manages the user's shipping addresses in a list. Each onResume reloads the list through load,
 * which sends the user to login and closes the page when no userId is stored. refresh takes two
 * reply types: a delete reply triggers a reload, and a list reply rebuilds the rows. Whether a row
 * tap returns the address to ConfirmOrderActivity depends on fromOrder, which is set once from
 * whether the intent has extras.
 */
package com.norsarix.mine.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.mine.adapter.SimpleListAdapter;
import com.norsarix.mine.contract.UserDataContract;
import com.norsarix.mine.model.UserDataModel;
import com.norsarix.mine.presenter.UserDataPresenter;
import com.norsarix.mvp.bean.AddressListEntity;
import com.norsarix.mvp.bean.BaseEntity;
import com.norsarix.mvp.bean.DelAddressEntity;
import com.norsarix.mvp.view.BaseMvpActivity;
import com.norsarix.shop.R;
import com.norsarix.shop.view.activity.AddAddressActivity;
import com.norsarix.shop.view.activity.EditAddressActivity;
import com.norsarix.utils.SharedPreferencesUtils;
import com.norsarix.utils.ToastUtils;

/**
 * 收货地址: the user's shipping addresses, with add, edit and remove. It is also the route
 * /AddressManagement/AddressManagementActivity, which the order confirmation opens to choose an
 * address: opened so (ARouter hands over its postcard's extras; the settings page's plain intent
 * carries none), a tap on an address hands it back to ConfirmOrderActivity.
 */
public class UserAddressSettingsActivity extends BaseMvpActivity<UserDataPresenter> implements UserDataContract.UserDataView {
    private UserDataPresenter presenter;
    private RecyclerView recyclerView;
    private View noneView;
    /**
     * True only when the opening intent carried an extras bundle; that is the sole sign the page
     * was opened to pick an address.
     */
    private boolean fromOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    protected void initView() {
        presenter = new UserDataPresenter(new UserDataModel(), this);
        fromOrder = getIntent().getExtras() != null;
        recyclerView = findViewById(R.id.address_management_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noneView = findViewById(R.id.address_management_none);
        findViewById(R.id.address_management_back).setOnClickListener(v -> finish());
        findViewById(R.id.address_add).setOnClickListener(v -> startActivity(new Intent(this, AddAddressActivity.class)));
    }

    /** Loads the list each time the page shows, so what was added or edited appears. */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    /**
     * Reads userId each time, so logging out while the page is hidden sends the user to login on
     * return.
     */
    private void load() {
        String userId = SharedPreferencesUtils.sharedPreferencesGetString("userId", "");
        // With no userId, the page opens login, closes itself and never requests the list.
        if (TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/Login/VerifyLoginActivity").navigation();
            finish();
            return;
        }
        // parseInt throws NumberFormatException if the stored userId is not a whole number.
        presenter.requestAddressList(Integer.parseInt(userId));
    }

    @Override
    public void refresh(BaseEntity entity) {
        // A delete reply reloads the list even after a failure, so the rows always match the
        // server.
        if (entity instanceof DelAddressEntity) {
            DelAddressEntity removed = (DelAddressEntity) entity;
            if (removed.getCode() != 200) {
                ToastUtils.makeToast(this, removed.getMessage());
            }
            load();
            return;
        }
        AddressListEntity list = (AddressListEntity) entity;
        if (list.getCode() != 200) {
            ToastUtils.makeToast(this, list.getMessage());
            return;
        }
        // An empty list shows the none view; the adapter is still set, so old rows are cleared.
        noneView.setVisibility(list.getData().isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new SimpleListAdapter<>(R.layout.addressmanagment, list.getData(), (item, address, position) -> {
            ((TextView) item.findViewById(R.id.address_management_name)).setText(address.getConsignee());
            ((TextView) item.findViewById(R.id.address_management_phone)).setText(address.getContactNumber());
            ((TextView) item.findViewById(R.id.address_management_address1)).setText(address.getArea() + " " + address.getFullAddress());
            // The default marker shows only on the address flagged as default.
            item.findViewById(R.id.address_management_default).setVisibility(address.isIsDefault() ? View.VISIBLE : View.GONE);
            item.findViewById(R.id.address_management_edit).setOnClickListener(v -> {
                Intent intent = new Intent(this, EditAddressActivity.class);
                // The edit page receives the address id under the key id.
                intent.putExtra("id", address.getId());
                startActivity(intent);
            });
            // Removal goes through a confirmation dialog before any request is sent.
            item.findViewById(R.id.address_management_del).setOnClickListener(v -> confirmRemove(address.getId()));
            // In the settings mode a tap on the row body does nothing; only the edit and delete
            // buttons act.
            item.findViewById(R.id.address_management_rl).setOnClickListener(v -> {
                if (fromOrder) {
                    Intent intent = new Intent();
                    // The target is named by a class-name string, so this module needs no import
                    // of that class.
                    intent.setClassName(this, "com.norsarix.shop.view.activity.ConfirmOrderActivity");
                    // CLEAR_TOP with SINGLE_TOP returns to a ConfirmOrderActivity already in the
                    // task and hands these extras to it instead of opening a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("Consignee", address.getConsignee());
                    intent.putExtra("ContactNumber", address.getContactNumber());
                    intent.putExtra("Area", address.getArea());
                    intent.putExtra("FullAddress", address.getFullAddress());
                    // Passes five address fields as separate extras; the address id is not among
                    // them.
                    intent.putExtra("AreaCode", address.getAreaCode());
                    startActivity(intent);
                    finish();
                }
            });
        }));
    }

    /**
     * Asks before deleting; only the delete button sends the request, and cancel just closes the
     * dialog.
     */
    private void confirmRemove(int id) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.address_dialog_view);
        dialog.findViewById(R.id.address_dialog_cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.address_dialog_delete_button).setOnClickListener(v -> {
            // The reply comes back to refresh as a DelAddressEntity, which reloads the list.
            presenter.requestDelAddress(id);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void fail(Throwable throwable) {
        // Both load and delete failures end here with the same fixed toast.
        ToastUtils.makeToast(this, "加载失败");
    }
}
