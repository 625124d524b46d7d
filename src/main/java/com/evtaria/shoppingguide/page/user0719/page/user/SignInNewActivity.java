/*
 * Shows today's sign-in state, the run of signed days and the points from the repository, and
 * signs in when the button is pressed. After a successful sign-in it reloads the info rather than
 * updating the views itself. Both requests share one error handler and one disposable set, which
 * is cleared when the activity is destroyed.
 */
package com.evtaria.shoppingguide.page.user0719.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app405282.R;
import com.dtk.lib_base.entity.ResponseSignIn;
import com.dtk.lib_base.entity.ResponseSignInfo;
import com.evtaria.shoppingguide.page.user0719.page.user.contract.SignContract;
import com.evtaria.shoppingguide.page.user0719.page.user.repository.SignInfoRepository;
import com.evtaria.shoppingguide.widget.toast.ToastHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 每日签到: today's sign-in state, the days signed in a row and the points; signing in once a day.
 */
public class SignInNewActivity extends AppCompatActivity {

    /**
     * The only source of data here: loadSignInfo and signIn both go through this interface.
     */
    private final SignContract.SignDataSource repository = new SignInfoRepository();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared by both requests, so any failure shows the same network-error toast and leaves the
     * views unchanged.
     */
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            ToastHelper.showShort(getString(R.string.net_error));
        }
    };

    private TextView stateView;
    private TextView daysView;
    private TextView pointView;

    /**
     * The intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SignInNewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_new);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.sign_title);
        findViewById(R.id.tv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stateView = findViewById(R.id.tv_sign_state);
        daysView = findViewById(R.id.tv_sign_days);
        pointView = findViewById(R.id.tv_sign_point);
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        // Fills the views once at start; until the answer comes, they keep whatever the layout
        // sets.
        loadSignInfo();
    }

    private void loadSignInfo() {
        disposables.add(repository.getSignInfo(this).subscribe(new Consumer<ResponseSignInfo>() {
            @Override
            public void accept(ResponseSignInfo response) {
                // A non-zero code shows the server's message, and the views keep their old text.
                if (response.getCode() != 0) {
                    ToastHelper.showShort(response.getMsg());
                    return;
                }
                ResponseSignInfo.SignInfo info = response.getData();
                stateView.setText(info.isSigned() ? R.string.sign_state_signed : R.string.sign_state_unsigned);
                // The day count and the points are formatted through string resources, with the
                // values as arguments.
                daysView.setText(getString(R.string.sign_days, info.getSignDays()));
                pointView.setText(getString(R.string.sign_point, info.getPoint()));
            }
        }, onError));
    }

    private void signIn() {
        disposables.add(repository.signIn(this).subscribe(new Consumer<ResponseSignIn>() {
            @Override
            public void accept(ResponseSignIn response) {
                if (response.getCode() != 0) {
                    ToastHelper.showShort(response.getMsg());
                    return;
                }
                // Shows how many points were added, then reloads the info so that the state, days
                // and points come from the server instead of being computed here.
                ToastHelper.showShort(getString(R.string.sign_success, response.getData().getAddPoint()));
                loadSignInfo();
            }
        }, onError));
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still running so that their callbacks do not update a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }
}
