/*
 * Sets up the screen for writing a post in a circle: the layout is inflated, then the title bar
 * gets the title "发帖", a right-hand "发布" action and a left-hand back icon. Both actions only show
 * a short toast naming the tapped button; neither one posts anything or closes the screen.
 */
package cn.priromex.module.shequ;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;

/**
 * 圈子的发帖页面
 */

public class FatieActivity extends BasisActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatie);
        initViews();
    }

    private void initViews() {
        // The controller is kept in the inherited titleController field and built on the layout's
        // subTitleBar view.
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText("发帖");
        titleController.setTitleRight("发布", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(FatieActivity.this, "点击了发布", Toast.LENGTH_SHORT).show();
            }
        });
        titleController.setTitleLeft(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(FatieActivity.this, "点击了返回", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
