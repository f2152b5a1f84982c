/*
 * Message tab showing the signed-in user's unread count. onCreateView registers a local receiver
 * and loads once; a local broadcast on action CART_BROADCAST whose "data" extra is
 * "refresh_message" loads again. load hides the badge and returns for a guest. Otherwise it
 * fetches the count from the user-centre API on an io thread and shows it on the main thread only
 * when positive. onDestroyView unregisters the receiver and disposes the last request.
 */
package com.norsarix.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norsarix.login.retrofit.HttpFactory;
import com.norsarix.login.retrofit.HttpType;
import com.norsarix.mvp.api.ApiAppId;
import com.norsarix.mvp.api.ApiService;
import com.norsarix.mvp.bean.MessageCountEntity;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The message tab: the signed-in user's unread message count, loaded again on the
 * "refresh_message" broadcast. A guest sees no count.
 */
public class MessageFragment extends Fragment {
    private TextView countText;
    private BroadcastReceiver receiver;
    private Disposable request;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        countText = view.findViewById(R.id.transaction_count);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other broadcasts on the same action are ignored.
                if ("refresh_message".equals(intent.getStringExtra("data"))) {
                    load();
                }
            }
        };
        // Registration here pairs with the unregister in onDestroyView, so each created view has
        // one live receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, new IntentFilter("android.intent.action.CART_BROADCAST"));
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        if (request != null) {
            request.dispose();
        }
    }

    private void load() {
        // Hidden up front, so a guest, an error or a zero count all leave no badge.
        countText.setVisibility(View.GONE);
        String userId = SharedPreferencesUtils.sharedPreferencesGetString("userId", "");
        // Both the login flag and a stored "userId" are needed; the id is then parsed to long for
        // the request.
        if (!SaaSUtils.ISLOGIN || userId.isEmpty()) {
            return;
        }
        // Only the latest subscription is kept in request, and that is the one onDestroyView
        // disposes.
        request = HttpFactory.getInstance().factory(HttpType.USERCENTERTYPE).getRetrofit().create(ApiService.class)
                .messageCountRequest(Long.parseLong(ApiAppId.AppId), Long.parseLong(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Example: code 200 with data 3 shows "3", while data 0 or another code keeps
                    // the badge hidden.
                    if (entity.getCode() == 200 && entity.getData() > 0) {
                        countText.setText(String.valueOf(entity.getData()));
                        countText.setVisibility(View.VISIBLE);
                    }
                }, e -> countText.setVisibility(View.GONE));
    }
}
