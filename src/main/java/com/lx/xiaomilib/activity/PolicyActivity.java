/*
 * Shows one of two HTML pages bundled in the app's assets in a WebView, picked by the launching
 * Intent's "type" extra; the back view closes the screen.
 */
package com.lx.xiaomilib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.lx.xiaomilib.R;

public class PolicyActivity extends Activity {
    WebView webView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_layout);
        webView = findViewById(R.id.webview);
        // The constant-first equals also covers a missing extra: null, or any value other than
        // "TermsOfUse", loads the policy page.
        if ("TermsOfUse".equals(getIntent().getStringExtra("type"))){
            webView.loadUrl("file:///android_asset/TermsOfUse.html");
        }else {
            webView.loadUrl("file:///android_asset/Policy.html");
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyActivity.this.finish();
            }
        });
    }
}
