/*
 * Shows live web pages in a WebView with JavaScript enabled. Three text buttons switch between
 * pages and a close button ends the screen. The button row stays hidden and a connecting image
 * stays shown until a page finishes loading. A failed main page shows an error toast and closes
 * the screen.
 */
package com.melritec.game.presentation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melritec.game.R;

public class MksVideoActivity extends BaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mks_video);


        webView = findViewById(R.id.mks);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.ustream.tv/embed/17074538");

        TextView one = findViewById(R.id.one);
        TextView two = findViewById(R.id.two);
        TextView three = findViewById(R.id.three);
        Button close = findViewById(R.id.close);

        ImageView conect = findViewById(R.id.conect);
        webView.setBackgroundColor(Color.BLACK);
        LinearLayout layout = findViewById(R.id.layout);
        // Hidden until onPageFinished below makes it visible, so the buttons cannot be used before
        // the first page has loaded.
        layout.setVisibility(View.INVISIBLE);

        close.setOnClickListener(v -> finish());

        // Each button loads into the same WebView, so only one page is shown at a time.
        one.setOnClickListener(v -> webView.loadUrl("https://www.ustream.tv/embed/17074538"));
        two.setOnClickListener(v -> webView.loadUrl("https://mks.space/iss-tracker/?ga=456548"));
        three.setOnClickListener(v -> webView.loadUrl("https://www.ustream.tv/embed/9408562"));

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                conect.setVisibility(View.INVISIBLE);
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures close the screen. Errors in images, scripts or other
                // subresources are passed to the default handler without a toast.
                if (request.isForMainFrame()) {
                    Toast.makeText(MksVideoActivity.this.getApplicationContext(), MksVideoActivity.this.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
                    finish();
                }
                super.onReceivedError(view, request, error);
            }
        };
        webView.setWebViewClient(webViewClient);
    }
}
