/*
 * Read-only profile screen. It fills the avatar, name and phone from the launching intent's extras
 * "headimg", "name" and "phone". No data is fetched.
 */
package com.quavenia.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cc.activity.BaseActivity;
import com.quavenia.R;
import com.quavenia.ui.baseview.CircleImageView;

/**
 * Profile page: shows the avatar, name and phone that MineFragment passes.
 */
public class UserSetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("个人信息");
        tv_title.setVisibility(View.VISIBLE);
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // The avatar arrives as encoded image bytes. When the extra is absent the layout's own
        // image is kept.
        byte[] headimg = intent.getByteArrayExtra("headimg");
        if (headimg != null) {
            CircleImageView head = findViewById(R.id.seting_heand);
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and that null
            // clears the image view.
            head.setImageBitmap(BitmapFactory.decodeByteArray(headimg, 0, headimg.length));
        }
        ((TextView) findViewById(R.id.bd_text)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.bd_text1)).setText(intent.getStringExtra("phone"));
    }
}
