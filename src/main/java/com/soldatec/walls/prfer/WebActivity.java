/*
 * Reuses the MainScreenBinding holder for a different layout: first is the back image wired to
 * ActivityClickListener and fourth is the WebView, while the title text and the page come from the
 * intent's title and url extras.
 */
package com.soldatec.walls.prfer;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.ActivityClickListener;
import ui.binding.MainScreenBinding;

/**
 * Shows the page of the extra url under the extra title.
 */
public class WebActivity extends AppCompatActivity {
    public MainScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        binding = new MainScreenBinding((ConstraintLayout) findViewById(R.id.root),
                (ImageView) findViewById(R.id.container), (ConstraintLayout) findViewById(R.id.main),
                findViewById(R.id.splash), (WebView) findViewById(R.id.webView));
        ((ImageView) binding.first).setOnClickListener(new ActivityClickListener(this));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) binding.fourth).loadUrl(getIntent().getStringExtra("url"));
    }
}
