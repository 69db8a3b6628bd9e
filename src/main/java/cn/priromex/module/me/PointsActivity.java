/*
 * Shows the points count passed in the launching intent's "points" extra on a titled screen, and
 * shows 0 when the extra is absent.
 */
package cn.priromex.module.me;

import android.os.Bundle;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BasisActivity;

public class PointsActivity extends BasisActivity {
    private TitleController titleController;

    private TextView tvPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        int points = getIntent().getIntExtra("points",0);

        titleController = new TitleController(this,findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.mine_points));

        tvPoints = (TextView)findViewById(R.id.tvPoints);
        // Appending an empty string turns the int into text, so setText does not treat the number
        // as a string resource id.
        tvPoints.setText(points+"");
    }
}
