/*
 * Lists messages in a plain ListView. onCreate sets up the title bar, logs the route from an
 * optional intentBean extra and requests the messages on an IO thread. On the main thread, a code
 * 0 answer becomes one row per message, handed to a SimpleAdapter. A non-zero code shows the
 * server's message and a failed request shows a network error; both leave the list without an
 * adapter. The request is disposed when the activity is destroyed.
 */
package com.evtaria.shoppingguide.page.personal.msg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.MessageBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_net.api.DtkApi;
import com.dtk.lib_net.params.ParamsUtil;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息: the logged-in user's messages, newest first.
 */
public class MessageActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.message_title);
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        IntentDataBean intentBean = (IntentDataBean) getIntent().getSerializableExtra("intentBean");
        if (intentBean != null) {
            // The extra is only logged; nothing else here uses it.
            LogUtil.log("MessageActivity", "route " + intentBean.getEventRoute());
        }
        final ListView listView = findViewById(R.id.list_message);
        // An AdapterView shows its empty view while it has no adapter or an empty one, so this
        // text shows during loading, after a failure, and when no messages come back.
        listView.setEmptyView(findViewById(R.id.tv_message_empty));

        Map<String, String> map = new HashMap<>();
        map.put("r", "message/list");
        disposables.add(DtkApi.INSTANCE.getMessageList(ParamsUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<List<MessageBean>>>() {
                    @Override
                    public void accept(BaseResult<List<MessageBean>> result) {
                        if (result.getCode() != 0) {
                            ToastHelper.showShort(result.getMsg());
                            return;
                        }
                        List<Map<String, String>> rows = new ArrayList<>();
                        // Rows keep the order in which the server sends the messages.
                        for (MessageBean message : result.getData()) {
                            Map<String, String> row = new HashMap<>();
                            row.put("title", message.getTitle());
                            row.put("time", message.getTime());
                            row.put("content", message.getContent());
                            rows.add(row);
                        }
                        // The from keys and the to ids pair by index: title goes to
                        // tv_message_title, time to tv_message_time and content to
                        // tv_message_content, so changing one array means changing the other.
                        listView.setAdapter(new SimpleAdapter(MessageActivity.this, rows, R.layout.item_message,
                                new String[]{"title", "time", "content"},
                                new int[]{R.id.tv_message_title, R.id.tv_message_time, R.id.tv_message_content}));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastHelper.showShort(getString(R.string.net_error));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps a late answer from binding an adapter or showing
        // a toast for a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
